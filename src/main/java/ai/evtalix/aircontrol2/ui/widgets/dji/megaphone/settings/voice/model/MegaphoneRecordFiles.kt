/*
 * Groups a recording's standard and raw file variants with its length, recording state and success
 * flag.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model

data class MegaphoneRecordFiles(val standard: AudioFileInfo?,
                         val raw: AudioFileInfo?,
                         val length: Long?,
                         val isRecording: Boolean,
                         val success: Boolean)
