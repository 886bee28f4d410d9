/*
 * Lists the three stages an audio transformation can report: encode, decode and finished.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog.model

enum class AudioTransformStep{
    ENCODE, DECODE, FINISHED
}
