/*
 * Callback contract that is handed a recording's files when they are transmitted.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model

interface OnFileTransmittedListener {
    fun onTransmit(audioFileInfo: MegaphoneRecordFiles)
}
