/*
 * Implements the storage contract over the Storage Access Framework. Path strings are content
 * URIs: directories are resolved as document trees and files as single documents, through
 * DocumentFile and the content resolver. Read and write streams wrap ParcelFileDescriptors kept in
 * two fields, one for each direction, and each new open replaces the descriptor held before. close
 * releases both, which also ends the streams built on them. The service also offers bulk deletion
 * and a sorted, type-filtered listing of a directory as DownloadFetchItem records.
 */
package ai.evtalix.aircontrol2.services.file_service

import ai.evtalix.aircontrol2.feature.media_library.components.download.model.DownloadFetchItem
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.media_library.models.MimeFilter
import ai.evtalix.aircontrol2.util.ext.getFileSize
import ai.evtalix.aircontrol2.util.ext.toStartOfDay
import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import java.io.FileInputStream
import java.io.FileOutputStream

class ScopedStorageService(private val context:Context) : FileService {
    companion object {
        private const val TAG = "ScopedStorageService"
    }

    /**
     * Descriptor behind the latest stream from createFile; close releases it.
     */
    private var parcelFileDescriptor:ParcelFileDescriptor? = null

    /**
     * Descriptor behind the latest stream from getFile; close releases it.
     */
    private var readParcelFileDescriptor: ParcelFileDescriptor? = null

    override fun deleteFile(path: String): Boolean {
        try {
            val uri = Uri.parse(path)
            // If fromSingleUri yields null, there is nothing to delete and the call reports
            // success.
            val file = DocumentFile.fromSingleUri(context, uri) ?: return true
            Log.d(TAG, "deleteFile: Found File: ${file.isFile}")
            return file.delete()
        } catch (ex:Exception) {
            Log.d(TAG, "deleteFile: ${ex.localizedMessage}")
        }
        return false
    }

    override fun getFile(path: String): FileInputStream? {
        try {
            val uri = Uri.parse(path)
            val file = DocumentFile.fromSingleUri(context, uri) ?: return null
            // The descriptor opens read-only. The FileInputStream wraps the raw descriptor, so the
            // stream stays usable only until close releases readParcelFileDescriptor.
            readParcelFileDescriptor = context.contentResolver.openFileDescriptor(file.uri, "r")
            return readParcelFileDescriptor?.fileDescriptor?.let{
                FileInputStream(it)
            }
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
            val uri = Uri.parse(rootDirectory)
            // The loop walks each subdirectory name from the tree root. An existing directory is
            // entered. A missing entry, or one that is not a directory, triggers createDirectory.
            // If creation returns null, the walk stays at the current level, so the file can land
            // higher in the tree than requested.
            var directoryFile = DocumentFile.fromTreeUri(context, uri) ?: return null
            subDirectories.forEach { subDirectory ->
                directoryFile = directoryFile.findFile(subDirectory)?.run {
                    if(isDirectory) {
                        this
                    } else {
                        directoryFile.createDirectory(subDirectory) ?: directoryFile
                    }
                } ?: directoryFile.createDirectory(subDirectory) ?: directoryFile
            }
            // The document provider may alter the display name it is given, so the returned URI,
            // not fileName, identifies the file.
            val file = directoryFile.createFile(mimeType, fileName) ?: return null
            // 'wa' requests write-append access. The first element of the pair is the document URI
            // string, which is the form that getFile, deleteFile and getFileName take back.
            parcelFileDescriptor = context.contentResolver.openFileDescriptor(file.uri, "wa")
            return parcelFileDescriptor?.fileDescriptor?.let{
                Pair(file.uri.toString(), FileOutputStream(it))
            }
        } catch (ex:Exception) {
            Log.d(TAG, "createFile: ${ex.localizedMessage}")
        }
        return null
    }

    override fun getFileName(path: String):String? {
        try {
            val uri = Uri.parse(path)
            val file = DocumentFile.fromSingleUri(context, uri) ?: return null
            return file.name
        } catch (ex:Exception) {
            Log.d(TAG, "getFile: ${ex.localizedMessage}")
        }
        return null
    }


    override fun getUniqueFileName(destinationUri: Uri, originalFileName: String): String {
        return getUniqueFileNameName(1, destinationUri, originalFileName)
    }

    override fun hasFile(directoryPath: String, name: String): Boolean {
        val uri = Uri.parse(directoryPath)
        // Every child of the tree is listed and its display name compared with name plus .kmz.
        // That listing is repeated on every probe made by getUniqueFileName.
        val directoryDocument = DocumentFile.fromTreeUri(context, uri) ?: return false
        return directoryDocument.listFiles().any {
            it.name == "${name}.kmz"
        }
    }

    /**
     * Returns only the URIs whose deletion succeeded. A failure on one entry is logged, and the
     * loop goes on with the rest.
     */
    fun deleteFiles(files:List<String>):List<String> {
        val deletedFiles = mutableListOf<String>()
        files.forEach { file ->
            try {
                if (DocumentsContract.deleteDocument(context.contentResolver, Uri.parse(file))) {
                    deletedFiles.add(file)
                }
            } catch (ex:Exception) {
                Log.d(TAG, "deleteFiles: Failed to delete: $file")
            }
        }
        return deletedFiles
    }

    /**
     * Returns an empty list when the tree or its listing is null. Otherwise it sorts all children
     * by lastModified and keeps those whose MIME type contains image, video or either, dropping
     * entries with no type. Each kept file maps to a DownloadFetchItem carrying its timestamp, the
     * start of that day and, for videos, the value from getVideoDuration.
     */
    fun fetchPaginatedFiles(directoryPath:String, startIndex: Int, limit:Int, dateFilter: DateFilter, mimeFilter: MimeFilter):List<DownloadFetchItem> {
        val directory = DocumentFile.fromTreeUri(context, Uri.parse(directoryPath))
        directory?.listFiles()?.let { files ->
            val orderedFilesByDate = when(dateFilter) {
                DateFilter.OLD_NEW ->files.sortedBy { it.lastModified() }
                DateFilter.NEW_OLD -> files.sortedByDescending { it.lastModified() }
            }
            val orderedByMime = when(mimeFilter) {
                MimeFilter.PHOTOS -> orderedFilesByDate.filter {file->
                    file.type?.contains("image") == true
                }
                MimeFilter.VIDEOS -> orderedFilesByDate.filter {file->
                    file.type?.contains("video") == true
                }
                MimeFilter.ALL -> orderedFilesByDate.filter {file->
                    file.type?.contains("image") == true || file.type?.contains("video") == true
                }
            }
            return orderedByMime.map { file ->
                DownloadFetchItem(
                    file.uri.toString(),
                    file.name,
                    file.lastModified(),
                    file.lastModified().toStartOfDay(),
                    getVideoDuration(file)
                )
            }
        }
        return emptyList()
    }

    private fun getVideoDuration(file:DocumentFile):Long? {
        // Videos report their file size in place of a duration
        return if(file.type?.contains("video") == true) {
            file.uri.getFileSize(context)
        } else {
            null
        }
    }

    /**
     * Uses the same numbering as the filesystem version: Mission, then Mission (1), Mission (2),
     * and so on. Each attempt re-lists the directory through hasFile, and the recursion goes one
     * level deeper for each name already taken.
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

    /**
     * Closes the most recent write and read descriptors; any stream still built on them stops
     * working afterwards.
     */
    override fun close() {
        parcelFileDescriptor?.close()
        readParcelFileDescriptor?.close()
    }
}
