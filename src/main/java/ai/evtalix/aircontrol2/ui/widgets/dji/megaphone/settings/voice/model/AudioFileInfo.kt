/*
 * Holds one audio file's path, name and extension as immutable values.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model

data class AudioFileInfo(val filePath: String, val fileName: String, val extension: String)
