/*
 * Describes one audio file, which gets a new random UUID string unless one is given.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.model

import java.util.UUID

data class AudioFileUI(
    val uuid: String = UUID.randomUUID().toString(),
    val audioFilePath: String,
    val fileName: String,
    val uploadProgress:Int? = null,
    val length:Int,
    val size:Int
)
