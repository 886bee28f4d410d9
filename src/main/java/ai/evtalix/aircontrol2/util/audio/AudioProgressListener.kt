package ai.evtalix.aircontrol2.util.audio

/**
 * Told how far an audio transform has got, in bytes of its input.
 */
interface AudioProgressListener {
    fun onProgressUpdate(bytesRead: Long, totalBytes: Long)
}
