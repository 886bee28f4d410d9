/*
 * Declares the storage contract that callers use to create, open, delete and name files by a path
 * string. Each implementation decides what form that string takes, and close releases whatever the
 * implementation still holds open.
 */
package ai.evtalix.aircontrol2.services.file_service

import android.net.Uri
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

interface FileService {

    fun createFile(rootDirectory: String, subDirectories: List<String>, fileName:String, mimeType:String):Pair<String, FileOutputStream>?

    fun getFile(path:String):FileInputStream?

    fun deleteFile(path:String):Boolean

    fun getFileName(path:String):String?

    @Throws(IOException::class)
    fun close()

    fun getUniqueFileName(destinationUri: Uri, originalFileName:String): String

    fun hasFile(directoryPath: String, name:String): Boolean
}
