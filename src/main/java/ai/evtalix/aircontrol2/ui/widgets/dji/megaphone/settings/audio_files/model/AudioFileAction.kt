/*
 * Names the three buttons that a saved-audio row can report a tap from.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.model

enum class AudioFileAction {
    DELETE,
    PLAY,
    EDIT,
}
