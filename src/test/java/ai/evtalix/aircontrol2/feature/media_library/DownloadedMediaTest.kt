/*
 * Serves a temporary folder as a documents tree, then runs a download listing and a delete over
 * it. FolderDocumentsProvider answers child listings and single-document queries, and handles
 * create and delete calls and file opens. Every document id is a file name inside the shared
 * companion folder. The test fills the folder, then runs one REFRESH load of
 * MediaDownloadRemoteMediator into an in-memory Room database. It reads the rows back and deletes
 * one through DownloadFolderRepositoryImp, checking both the folder and the table.
 */
package ai.evtalix.aircontrol2.feature.media_library

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.media_library.components.download.repository.DownloadFolderRepositoryImp
import ai.evtalix.aircontrol2.feature.media_library.components.download.room.MediaDownloadRemoteMediator
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.media_library.models.MimeFilter
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A folder the user picked in the system's documents UI (a tree URI): downloads go there, audio is imported from there. */
class FolderDocumentsProvider : ContentProvider() {
    companion object {
        const val AUTHORITY = "test.downloads.documents"
        /**
         * Shared by every provider instance. It must be assigned before the provider is set up, or
         * any access throws UninitializedPropertyAccessException.
         */
        lateinit var folder: File
    }

    override fun onCreate() = true

    /**
     * A URI ending in "children" yields one row per file in the folder. Any other URI yields one
     * row for the file named by its document id. Selection and sort are ignored.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // Without a projection, rows carry only the document id.
        val columns = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID)
        val files = if (uri.pathSegments.last() == "children") folder.listFiles()!!.toList()
        else listOf(File(folder, DocumentsContract.getDocumentId(uri)))
        return MatrixCursor(columns).apply {
            files.forEach { file ->
                addRow(columns.map { column ->
                    when (column) {
                        // The id and the display name are both the file name, so an id maps back
                        // with File(folder, id).
                        Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME -> file.name
                        Document.COLUMN_LAST_MODIFIED -> file.lastModified()
                        Document.COLUMN_MIME_TYPE -> mime(file)
                        else -> null
                    }
                }.toTypedArray())
            }
        }
    }

    /**
     * A create makes an empty file named by the display name and returns its document URI under
     * the same tree. Any method other than delete, or a failed create or delete, throws
     * IllegalStateException from check.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val uri = extras!!.getParcelable<Uri>("uri")!!
        if (method == "android:createDocument") {
            val name = extras.getString(Document.COLUMN_DISPLAY_NAME)!!
            // createNewFile returns false for an existing name, so a duplicate name fails here.
            check(File(folder, name).createNewFile())
            return Bundle().apply { putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, name)) }
        }
        check(method == "android:deleteDocument" && File(folder, DocumentsContract.getDocumentId(uri)).delete())
        return Bundle()
    }

    /**
     * parseMode turns mode strings such as "r" or "rw" into the open flags.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(folder, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))

    /**
     * The extension is lowercased, so "A.JPG" maps to image/jpeg. Unknown extensions, such as
     * notes.txt, become text/plain.
     */
    private fun mime(file: File) = when (file.extension.lowercase()) {
        "jpg" -> "image/jpeg"; "mp4" -> "video/mp4"; "wav" -> "audio/wav"; "mp3" -> "audio/mpeg"; else -> "text/plain"
    }

    /**
     * Only document URIs get a type; a bare tree URI gets null.
     */
    override fun getType(uri: Uri): String? =
        uri.takeIf { "document" in it.pathSegments }?.let { mime(File(folder, DocumentsContract.getDocumentId(it))) }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** Downloaded media: the chosen folder's photos and videos are listed newest first, and a deleted one leaves the folder and the list. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class DownloadedMediaTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because the runBlocking test calls the DAO on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun listsPhotosAndVideosNewestFirstAndDeletesFromTheFolder() = runBlocking {
        FolderDocumentsProvider.folder = tmp.root
        // The modification times fix the order: the mp4 (2,000,000) is newer than the jpg
        // (1,000,000). notes.txt is newest, but the assertions expect it left out as a non-media
        // file.
        File(tmp.root, "DJI_0001.jpg").apply { writeText("jpg"); setLastModified(1_000_000L) }
        File(tmp.root, "DJI_0002.mp4").apply { writeText("mp4"); setLastModified(2_000_000L) }
        File(tmp.root, "notes.txt").apply { writeText("txt"); setLastModified(3_000_000L) }
        Robolectric.setupContentProvider(FolderDocumentsProvider::class.java, FolderDocumentsProvider.AUTHORITY)
        val folderUri = "content://${FolderDocumentsProvider.AUTHORITY}/tree/downloads"
        val storage = ScopedStorageService(app)

        val result = MediaDownloadRemoteMediator(db, storage, 40, MimeFilter.ALL, DateFilter.NEW_OLD, folderUri)
            .load(LoadType.REFRESH, PagingState(emptyList(), null, PagingConfig(40), 0))
        assertTrue(result is RemoteMediator.MediatorResult.Success)
        // Asking for ids 0 to 2 and sorting by id shows the expected numbering: newest first, with
        // no row for the text file.
        val listed = db.downloadPreviewDao().selectDownloadsByIds(listOf(0, 1, 2)).sortedBy { it.id }
        assertEquals(listOf("DJI_0002.mp4", "DJI_0001.jpg"), listed.map { it.fileName })

        // listed[1] is the jpg, so its file must go from the folder and its row from the table.
        assertTrue(DownloadFolderRepositoryImp(db, storage).deleteDownloads(listOf(listed[1])))
        assertFalse(File(tmp.root, "DJI_0001.jpg").exists())
        // Only the mp4's row is left among ids 0 and 1.
        assertEquals(listOf("DJI_0002.mp4"), db.downloadPreviewDao().selectDownloadsByIds(listOf(0, 1)).map { it.fileName })
    }
}
