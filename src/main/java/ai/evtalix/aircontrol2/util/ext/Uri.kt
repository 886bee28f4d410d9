/*
 * Opens a content Uri read-only through the content resolver and gives its descriptor to
 * MediaMetadataRetriever, which reads the media duration metadata; any failure yields null.
 */
package ai.evtalix.aircontrol2.util.ext

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

fun Uri.getFileSize(context: Context): Long? {
    return try {
        val fileDescriptor = context.contentResolver.openFileDescriptor(this, "r")
        val mediaMetadataRetriever = MediaMetadataRetriever().apply {
            setDataSource(fileDescriptor?.fileDescriptor)
        }
        // The duration text is parsed as a Long: an absent key gives null, and an unparsable value
        // throws, so the catch returns null.
        val result = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
        fileDescriptor?.close()
        result
    }
    catch (_: Exception) {
        null
    }
}
