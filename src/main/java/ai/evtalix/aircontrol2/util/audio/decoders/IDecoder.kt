package ai.evtalix.aircontrol2.util.audio.decoders

import android.content.Context
import android.net.Uri

interface IDecoder {
    /**
     * Decodes the audio at uri into outputPath/fileName. Returns the output path, or null when
     * cancelled or failed.
     */
    suspend fun decode(context: Context, uri: Uri, outputPath: String, fileName: String): String?
    fun cancel()
}
