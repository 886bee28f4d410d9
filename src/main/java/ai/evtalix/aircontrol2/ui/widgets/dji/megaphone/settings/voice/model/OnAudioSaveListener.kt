/*
 * Suspending save hook that takes a recording's files and returns a Boolean outcome.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model

interface OnAudioSaveListener {
    suspend fun onSave(files: MegaphoneRecordFiles) : Boolean
}
