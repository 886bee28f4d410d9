/*
 * Callback interface whose implementers receive an AudioFileInfo describing each recorded audio
 * file through onRecorded.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.model

import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.AudioFileInfo

interface AudioRecordedListener {
    fun onRecorded(
        audioFileInfo: AudioFileInfo
    )
}
