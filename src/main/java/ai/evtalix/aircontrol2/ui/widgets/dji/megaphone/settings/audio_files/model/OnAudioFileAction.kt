/*
 * Callback the adapter uses to report which button was tapped and for which saved recording.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.model

import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioEntity

interface OnAudioFileAction {
    fun onAction(action: AudioFileAction, item: SavedAudioEntity)
}
