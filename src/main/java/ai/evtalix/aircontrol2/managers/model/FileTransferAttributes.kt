/*
 * Opens an appending, buffered output stream to a file under a target directory, choosing how to
 * open it from the scoped-storage flag. The constructor fixes outputFilePath and creates the
 * streams. Callers write through bufferedOutputStream and must call closeAll afterwards so
 * buffered bytes reach the file and the descriptor is released.
 */
package ai.evtalix.aircontrol2.managers.model

import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URI

class FileTransferAttributes(isScopedStorage: Boolean, directoryPath: String, fileLocation: String, contentResolver: ContentResolver) {
    private var parcelFileDescriptor: ParcelFileDescriptor? = null
    /**
     * Null only when the scoped-storage branch gets no descriptor back.
     */
    private var fileOutputStream: FileOutputStream?
    var outputFilePath: String
    var bufferedOutputStream: BufferedOutputStream? = null

    init {
        val outputFile: File?
        if (isScopedStorage) {
            // directoryPath is a file URI here; the stream is opened through the content resolver
            val fileUri = URI.create(directoryPath)
            outputFile = File(fileUri)
            outputFilePath = "${outputFile.absolutePath}/$fileLocation"
            val myFile = File(outputFilePath)
            myFile.mkdirs()
            val myUri = Uri.fromFile(myFile)
            // Mode "a" opens the file for appending.
            this.parcelFileDescriptor = contentResolver.openFileDescriptor(myUri, "a")
            this.fileOutputStream =
                this.parcelFileDescriptor?.let { FileOutputStream(it.fileDescriptor) }
        } else {
            outputFile = File(directoryPath)
            outputFilePath = "${outputFile.absolutePath}/$fileLocation"
            val filePath = File(outputFilePath)
            // Only the parent directories are created; FileOutputStream creates the file itself.
            filePath.parentFile?.mkdirs()
            // true appends, so reopening the same path continues an earlier partial file instead
            // of truncating it.
            this.fileOutputStream = FileOutputStream(filePath, true)
        }
        // Stays null when no file stream could be opened.
        this.bufferedOutputStream = this.fileOutputStream?.let { BufferedOutputStream(it) }
    }

    fun closeAll() {
        // the buffered stream flushes into the file stream, so it is closed first
        bufferedOutputStream?.close()
        fileOutputStream?.close()
        parcelFileDescriptor?.close()
    }
}
