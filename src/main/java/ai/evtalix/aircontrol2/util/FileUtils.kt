/*
 * Collects file helpers: trimming a document URI to a bare KMZ name, dumping a text file to the
 * debug log, looking up a MIME type by extension, and building and patching a 44-byte PCM WAV
 * header. addWavFileHeader writes zero placeholders for both size fields, and updateWavHeader
 * fills them in from the file length once audio data has been written after the header.
 */
package ai.evtalix.aircontrol2.util

import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.RandomAccessFile

object FileUtils {

    /**
     * For a last segment such as primary:Download/route.kmz the cut falls at the last slash,
     * giving route; without a slash it falls at the last colon. Every .kmz occurrence is removed,
     * and a null segment yields an empty name.
     */
    fun getKmzName(uri: Uri): String {
        var name = uri.lastPathSegment ?: ""
        val cut = if(name.contains("/")) name.lastIndexOf('/') else name.lastIndexOf(':')
        if (cut != -1) {
            name = name.substring(cut + 1)
        }
        name = name.replace(".kmz", "")
        return name
    }

    fun logFileLineByLine(path: String) {
        val file = File(path)
        if (file.exists()) {
            val fis = file.inputStream()
            val reader = BufferedReader(InputStreamReader(fis))
            var line: String? = reader.readLine()
            if (line != null) {
                Log.d("LogTableDataAdapter", "verifyFile: $line")
            }
            while (line != null) {
                line = reader.readLine()
                Log.d("LogTableDataAdapter", "verifyFile: $line")
            }
            reader.close()
            fis.close()
        }
    }

    /**
     * Returns null when the platform map has no type for the URL's extension.
     */
    fun getMimeType(url: String?): String? {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type
    }

//    Method   byte   Address
//    RIFF header   char[]   0x00
//    WAVE header   char[]   0x08
//    fmt              char[]   0x0c
//    Subchunk size   uint32   0x10
//    Audio format   uint16   0x14
//    num channels   uint16   0x16
//    sample rate   uint32   0x18
//    byte rate   uint32   0x1c
//    bits per channel sample   uint16   0x22
//    DATA header   char[]   0x24
//    Subchunk Size   uint32   0x28
    fun addWavFileHeader(
        channelCount: Int,
        sampleRate: Int
    ): ByteArray {
        // Samples are fixed at 16 bits; for example 44100 Hz stereo gives a byte rate of
        // 44100*2*16/8 = 176400 and a block align of 2*16/8 = 4.
        val sampleBit = 16
        val fullMetaData =
            byteArrayOf(/* RIFF */ 'R'.code.toByte(), 'I'.code.toByte(), 'F'.code.toByte(), 'F'.code.toByte(),
                /* file size 0 */ 0, 0, 0, 0, /* WAVE */
                'W'.code.toByte(), 'A'.code.toByte(), 'V'.code.toByte(), 'E'.code.toByte(), /* fmt */
                'f'.code.toByte(), 'm'.code.toByte(), 't'.code.toByte(), ' '.code.toByte(),
                /* fmt size*/ 16, 0, 0, 0,
                /* fmt code (1 pcm)*/ 1, 0,
                /* nChannels */ channelCount.toByte(), 0,
                /* nSamplesPerSec */(sampleRate shr 0).toByte(),
                (sampleRate shr 8).toByte(), (sampleRate shr 16).toByte(),
                (sampleRate shr 24).toByte(), /* nAvgBytesPerSec */
                ((sampleRate * channelCount * sampleBit) / 8 shr 0).toByte(),
                ((sampleRate * channelCount * sampleBit) / 8 shr 8).toByte(),
                ((sampleRate * channelCount * sampleBit) / 8 shr 16).toByte(),
                ((sampleRate * channelCount * sampleBit) / 8 shr 24).toByte(), /* nBlockAlign */
                (
                        channelCount * sampleBit / 8
                        ).toByte(), 0,
                /* wBitsPerSample */ 16, 0,
                'd'.code.toByte(), 'a'.code.toByte(), 't'.code.toByte(), 'a'.code.toByte(),
                /* data size 0*/ 0, 0, 0, 0
            )
        return fullMetaData
    }

    fun updateWavHeader(randomAccessFile: RandomAccessFile) {
        val fileSizeIdx = randomAccessFile.length()
        // The header is 44 bytes, so the audio data length is the whole file length minus 44.
        val contentLengthIdx = fileSizeIdx - 44

        val radioTable = mapOf(
            4 to (fileSizeIdx and 0xFF),
            5 to ((fileSizeIdx shr 8) and 0xFF),
            6 to ((fileSizeIdx shr 16) and 0xFF),
            7 to ((fileSizeIdx shr 24) and 0xFF),
            40 to (contentLengthIdx and 0xFF),
            41 to ((contentLengthIdx shr 8) and 0xFF),
            42 to ((contentLengthIdx shr 16) and 0xFF),
            43 to ((contentLengthIdx shr 24) and 0xFF)
        )
        // Each entry writes one byte, lowest first: offsets 4 to 7 hold the file length and 40 to
        // 43 the data length, so a 1044-byte file writes 20, 4, 0, 0 and then 1000 as 232, 3, 0,
        // 0.
        for ((idx, it) in radioTable) {
            randomAccessFile.seek(idx.toLong())
            randomAccessFile.write(byteArrayOf(it.toInt().toByte()))
        }
    }
}
