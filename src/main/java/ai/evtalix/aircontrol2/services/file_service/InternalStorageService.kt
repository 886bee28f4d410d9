/*
 * Implements the storage contract on the plain filesystem with java.io.File, treating every path
 * argument as a filesystem path. Failures in the contract methods are caught, logged at debug
 * level and returned as null or false instead of being thrown. getUniqueFileName calls hasFile
 * with a numbered suffix until no matching .kmz file exists in the target directory. close does
 * nothing because this class keeps no stream it opens.
 */
package ai.evtalix.aircontrol2.services.file_service

import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class InternalStorageService : FileService {
    companion object {
        private const val TAG = "InternalStorageService"
    }

    /**
     * Children are deleted depth-first before the directory itself, because File.delete fails on a
     * non-empty directory. The return value comes only from the final delete of the top directory,
     * so a path that does not exist returns false.
     */
    fun deleteDirectory(directoryPath: String):Boolean {
        val file = File(directoryPath)
        if (file.exists()) {
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    if (child.isDirectory) {
                        val path = child.path
                        deleteDirectory(path)
                    } else {
                        child.delete()
                    }
                }
            }
        }
        return file.delete()
    }

    override fun deleteFile(path: String):Boolean {
        try {
            val file = File(path)
            // A missing file counts as already deleted, so repeated calls keep returning true.
            if(!file.exists()) {
                return true
            }
            return file.delete()
        } catch (ex:Exception) {
            Log.d(TAG, "deleteFile: ${ex.localizedMessage}")
        }
        return false
    }

    override fun getFile(path: String): FileInputStream? {
        try {
            val file = File(path)
            if(!file.exists()) {
                return null
            }
            return FileInputStream(file)
        } catch (ex:Exception) {
            Log.d(TAG, "getFile: ${ex.localizedMessage}")
        }
        return null
    }

    override fun createFile(
        rootDirectory: String,
        subDirectories: List<String>,
        fileName: String,
        mimeType: String
    ): Pair<String, FileOutputStream>? {
        try {
            // Subdirectory names are joined with '/' onto the root: root /data with [logs, raw]
            // gives /data/logs/raw.
            var tmpRootDirectory = rootDirectory
            subDirectories.forEach{subDirectory->
                tmpRootDirectory = "${tmpRootDirectory}/${subDirectory}"
            }
            val logDirectory = File(tmpRootDirectory)
            if(!logDirectory.exists()) {
                logDirectory.mkdirs()
            }
            val logPath = "$tmpRootDirectory/${fileName}"
            val logFile = File(logPath)
            // The stream opens in append mode, so an existing file with the same name is extended
            // and not truncated. The caller owns the stream and must close it. mimeType plays no
            // part here.
            return Pair(logPath, FileOutputStream(logFile, true))
        } catch (ex:Exception) {
            Log.d(TAG, "createFile: ${ex.localizedMessage}")
            return null
        }
    }

    override fun getFileName(path: String):String? {
        try {
            val file = File(path)
            return file.name
        } catch (ex:Exception) {
            Log.d(TAG, "getFileName: Failed to get file name")
        }
        return null
    }

    override fun close() {

    }

    override fun getUniqueFileName(destinationUri: Uri, originalFileName: String): String {
        return getUniqueFileNameName(1, destinationUri, originalFileName)
    }

    override fun hasFile(directoryPath: String, name: String): Boolean {
        // The .kmz extension is added here, so callers pass a bare name.
        return File("${directoryPath}${File.separator}${name}.kmz").exists()
    }

    /**
     * Attempt 1 tries the bare name and attempt n tries "name (n-1)". For Mission with Mission.kmz
     * and Mission (1).kmz present, the result is Mission (2), returned without the extension.
     */
    private fun getUniqueFileNameName(attemptNumber:Int, destinationUri: Uri, originalName:String):String {
        val tmpAttemptName = "${originalName}${if (attemptNumber == 1) {
            ""
        } else {
            " (${attemptNumber - 1})"
        }}"
        return if(hasFile(destinationUri.toString(), tmpAttemptName)) {
            getUniqueFileNameName(attemptNumber + 1, destinationUri, originalName)
        } else {
            tmpAttemptName
        }
    }

}
