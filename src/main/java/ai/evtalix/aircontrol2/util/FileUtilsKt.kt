/*
 * Copies files between local storage and Storage Access Framework documents and saves bitmaps as
 * PNG. copyDirTo walks a local directory and hands each plain file to copyFileTo, recursing into
 * subdirectories with the same tree URI, so nested files all land flat in the one target
 * directory. Errors in the two copy-out helpers are logged and swallowed, while copyTo lets them
 * propagate to its caller.
 */
package ai.evtalix.aircontrol2.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

fun File.copyFileTo(context: Context, parentDir: DocumentFile) {

    try {
        val ext = this.extension
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)

        // Stops silently when the provider cannot create the document.
        val file = parentDir.createFile(mimeType?:"", this.name) ?:return
        // Mode wa opens the new document for writing in append mode.
        val descriptor = context.contentResolver.openFileDescriptor(file.uri, "wa")
        val outputStream = FileOutputStream(descriptor?.fileDescriptor)
        FileInputStream(this).use { inputStream ->
            outputStream.use {
                inputStream.copyTo(it)
            }
        }

        descriptor?.close()

    } catch (e: Exception) {
        Log.d("FileUtils", "copyDirTo: Failed to copy dir: ${this.name} - ${e.localizedMessage}")
    }
}
fun File.copyDirTo(context: Context, uri: Uri) {

    try {
        val parentDir = DocumentFile.fromTreeUri(context, uri)
        if (parentDir == null || !parentDir.exists()) {
            return
        }
        val files = this.listFiles()
        files?.forEach { file ->
            if (file.isDirectory) {
                file.copyDirTo(context, uri)
            } else {
                file.copyFileTo(context, parentDir)
            }
        }
    } catch (e: Exception) {
        Log.d("FileUtils", "copyDirTo: Failed to copy dir: ${this.name} -${e.localizedMessage}")

    }
}

fun DocumentFile.copyTo(context: Context, filePath: String) {

    val descriptor = context.contentResolver.openFileDescriptor(this.uri, "r")
    val localFilePath = File(filePath)
    // Creates or truncates the local file before the source is read.
    val outputStream = FileOutputStream(localFilePath)
    FileInputStream(descriptor?.fileDescriptor).use { inputStream ->
        outputStream.use {
            inputStream.copyTo(it)
        }
    }
    descriptor?.close()
}

fun Bitmap.saveToFile(path: String): String? {
    var fos: FileOutputStream? = null
    return try {
        // ensure the parent directory exists
        val file = File(path)
        // A path with no parent directory returns null without writing anything.
        val directory = file.parentFile ?: return null
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // save the bitmap to the file
        fos = FileOutputStream(path)
        // PNG is lossless, so the quality argument of 100 has no effect; the path itself is
        // returned as the success result.
        this.compress(Bitmap.CompressFormat.PNG, 100, fos)
        path
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        try {
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
