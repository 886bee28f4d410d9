/*
 * Uploads flight logs, DJI logs and downloaded media to the backend as multipart requests and
 * records the outcome in local Room tables. Each import method builds form parts for the flight
 * UUID (plus a media UUID where needed), calls the API service, then parses the error body so that
 * a duplicate-import reply counts as success. The two log methods move a status column from
 * IMPORTING to IMPORTED or FAILED. The media method instead bumps the flight's uploaded-media
 * counter and deletes the media record, or flags that record as upload-failed.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media

import ai.evtalix.aircontrol2.feature.log.room.ImportStatus
import ai.evtalix.aircontrol2.feature.log.room.LogDAO
import ai.evtalix.aircontrol2.feature.log.room.MediaDAO
import ai.evtalix.aircontrol2.managers.model.DJIFileDownload
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.ErrorBody
import ai.evtalix.aircontrol2.services.api.checkDuplicate
import ai.evtalix.aircontrol2.services.file_service.FileService
import ai.evtalix.aircontrol2.services.file_service.InternalStorageService
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService
import ai.evtalix.aircontrol2.util.FileUtils

import android.content.Context
import android.util.Log

import com.google.gson.Gson

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import okio.BufferedSink

/**
 * Gson is used only to parse error bodies, and the context is used only to build the
 * scoped-storage file service.
 */
class OnlineFSMediaManager(private val context: Context,
                           private val evtalixApiService: EvtalixApiService,
                           private val logDAO: LogDAO,
                           private val mediaDAO: MediaDAO,
                           private val gson: Gson) : IFSMediaActions {
    companion object {
        private const val TAG = "OnlineFSMediaManager"
    }

    /**
     * Returns true when the server accepts the log or reports that the flight UUID already exists;
     * the log's import status always ends as IMPORTED or FAILED unless updating the status itself
     * throws.
     */
    override suspend fun importLogFile(accountId: Int, profileId: Int, idToken: String, flightSessionId: String,
                                       flightId: String, filePath: String): Boolean {
        try {
            // The ID token is sent as a bearer authorization value on every request.
            val atk = "Bearer $idToken"

            val file = File(filePath)
            // A missing file is marked FAILED straight away, without any network call.
            if (!file.exists()) {
                logDAO.updateLogImportStatus(flightId, ImportStatus.FAILED)
                return false
            }

            // IMPORTING is stored before the upload; the catch block resets it to FAILED if
            // anything after this point throws.
            logDAO.updateLogImportStatus(flightId, ImportStatus.IMPORTING)

            val uuidPart = MultipartBody.Part.createFormData("flight_uuid", flightId)
            val jsonType = "application/json".toMediaTypeOrNull()
            // The log file is sent as JSON, and the whole file becomes the request body.
            val fileBody = file.asRequestBody(jsonType)
            val logPart = MultipartBody.Part.createFormData("file", file.name, fileBody)

            val response = evtalixApiService.importFlightLog(accountId, flightSessionId, atk, logPart, uuidPart)

            var isConflict = false
            val errorBody = response.errorBody()
            if (errorBody != null) {
                try {
                    // A body that cannot be parsed is ignored, so isConflict stays false and the
                    // import ends as FAILED.
                    val errorBodyString = gson.fromJson(errorBody.charStream(), ErrorBody::class.java)
                    isConflict = checkDuplicate(errorBodyString, "flight_uuid", "Flight already exists with flight_uuid")
                } catch (e: Exception) { }
            }

            // For example, an error reply whose body matches the flight_uuid duplicate message
            // gives isConflict true, so the log is still stored as IMPORTED and the method returns
            // true.
            val isSuccess = response.isSuccessful || isConflict
            val finalStatus = if (isSuccess) ImportStatus.IMPORTED else ImportStatus.FAILED
            logDAO.updateLogImportStatus(flightId, finalStatus)

            return isSuccess
        } catch (e: Exception) {
            Log.d(TAG, "importLog: Failed to import log: ${e.localizedMessage}")
            // Don't leave the log in the IMPORTING state
            try { logDAO.updateLogImportStatus(flightId, ImportStatus.FAILED) } catch (_: Exception) { }
            return false
        }
    }

    /**
     * Follows the same path as importLogFile but updates the DJI log status column and posts to
     * the media endpoint with an extra media_uuid part.
     */
    override suspend fun importDjiLog(accountId: Int, profileId: Int, idToken: String, flightSessionId: String,
                                      flightId: String, mediaId: String, filePath: String): Boolean {
        try {
            val atk = "Bearer $idToken"

            val file = File(filePath)
            if (!file.exists()) {
                Log.d(TAG, "importMedia: File doesn't exit at $filePath")
                logDAO.updateDJILogImportStatus(flightId, ImportStatus.FAILED)
                return false
            }
            logDAO.updateDJILogImportStatus(flightId, ImportStatus.IMPORTING)

            val uuidPart = MultipartBody.Part.createFormData("flight_uuid", flightId)
            val mediaUuidPart = MultipartBody.Part.createFormData("media_uuid", mediaId)
            // The content type comes from the file path; if no MIME type is found, the body is
            // sent without one.
            val mediaTypeString = FileUtils.getMimeType(filePath)
            val mediaType = mediaTypeString?.toMediaTypeOrNull()
            val fileBody = file.asRequestBody(mediaType)

            val mediaPart = MultipartBody.Part.createFormData("file", file.name, fileBody)

            val response = evtalixApiService.importMedia(accountId, flightSessionId, atk, mediaPart, uuidPart, mediaUuidPart)

            // Check whether the error body reports a duplicate import
            var isConflict = false
            val errorBody = response.errorBody()
            if (errorBody != null) {
                try {
                    val errorBodyString = gson.fromJson(errorBody.charStream(), ErrorBody::class.java)
                    isConflict = checkDuplicate(errorBodyString, "media_uuid", "Duplicate media_uuid import for Flight Session.")
                } catch (e: Exception) { }
            }

            // A duplicate counts as success since the backend already has it
            val isSuccess = response.isSuccessful || isConflict
            val finalStatus = if (isSuccess) ImportStatus.IMPORTED else ImportStatus.FAILED
            logDAO.updateDJILogImportStatus(flightId, finalStatus)

            return isSuccess
        } catch (e: Exception) {
            Log.d(TAG, "importMedia: Failed to import media: ${e.localizedMessage}")
            logDAO.updateDJILogImportStatus(flightId, ImportStatus.FAILED)
            return false
        }
    }

    /**
     * Uploads one downloaded media file, reading it through either internal or scoped storage, and
     * deletes the local media record once the backend has it.
     */
    override suspend fun importMedia(
        accountId: Int,
        profileId: Int,
        idToken: String,
        isScopedStorage: Boolean,
        sessionUUID: String,
        flightId: String,
        djiFileDownload: DJIFileDownload
    ): Boolean {
        try {
            // A download without a path returns false before any record is flagged as
            // upload-failed.
            val filePath = djiFileDownload.filePath ?: return false
            val atk = "Bearer $idToken"

            val fileService: FileService = if (!isScopedStorage) InternalStorageService() else ScopedStorageService(context)
            // If the storage service cannot give a file name, the method returns false without a
            // request.
            val fileName = fileService.getFileName(filePath) ?: return false
            val contentType = FileUtils.getMimeType(filePath)?.toMediaTypeOrNull()

            // Stream the file in chunks instead of loading it whole
            val fileBody = object : RequestBody() {
                // contentLength is not overridden, so OkHttp treats the length as unknown and
                // sends the body without a fixed length.
                override fun contentType(): MediaType? = contentType

                // OkHttp may call writeTo more than once, so each call reopens the stream through
                // getFile; if getFile returns null, the body is empty.
                override fun writeTo(sink: BufferedSink) {
                    fileService.getFile(filePath)?.use { inputStream ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        var bytesRead: Int
                        // The loop copies up to one buffer at a time until read reports end of
                        // stream with -1.
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            sink.write(buffer, 0, bytesRead) // Stream directly to request
                        }
                    }
                    // Runs after use has closed the stream, but is skipped if reading or writing
                    // throws.
                    fileService.close()
                }
            }

            val uuidPart = MultipartBody.Part.createFormData("flight_uuid", flightId)
            // The download's id serves both as the server-side media UUID and as the key for the
            // local record that is later deleted or flagged.
            val mediaUuidPart = MultipartBody.Part.createFormData("media_uuid", djiFileDownload.downloadFile.id)
            val mediaPart = MultipartBody.Part.createFormData("file", fileName, fileBody)

            val response = evtalixApiService.importMedia(accountId, sessionUUID, atk, mediaPart, uuidPart, mediaUuidPart)
            var isConflict = false

            val errorBody = response.errorBody()
            if (errorBody != null) {
                // The body can only be read once, so keep the text for both logging and parsing
                val errorText = errorBody.string()
                Log.d(TAG, "importMedia: Failed to import media API: $errorText")
                try {
                    val errorBodyString = gson.fromJson(errorText, ErrorBody::class.java)
                    isConflict = checkDuplicate(errorBodyString, "media_uuid", "Duplicate media_uuid import for Flight Session.")
                } catch (e: Exception) { }
            }

            // A duplicate is treated exactly like a fresh upload, so the counter, the file cleanup
            // and the record deletion all run in either case.
            if (isConflict || response.isSuccessful) {
                Log.d(TAG, "importMedia: Successfully imported media")
                // The counter rises once per call that ends on this path.
                logDAO.incrementMediaUploaded(flightId)

                // Delete the internal file if it's not using scoped storage
                if (!isScopedStorage) {
                    deleteInternalFile(filePath)
                }

                // Delete the media model after a successful sync
                mediaDAO.deleteMediaById(djiFileDownload.downloadFile.id)
                return true
            } else {
                // The record is kept and marked as upload-failed instead of being deleted.
                mediaDAO.updateUploadFailed(djiFileDownload.downloadFile.id, true)
                return false
            }
        } catch (e: Exception) {
            Log.d(TAG, "importMedia: Failed to import media exception: ${e.localizedMessage}")
            // This update is guarded so that a DAO error cannot escape the catch block.
            try {
                mediaDAO.updateUploadFailed(djiFileDownload.downloadFile.id, true)
            } catch (_: Exception) {}
            e.printStackTrace()

            return false
        }
    }

    /**
     * Does nothing for a null path or a directory; the result of delete is ignored, so a file that
     * cannot be removed is left in place without a log entry.
     */
    private fun deleteInternalFile(path: String?) {
        if (path == null) return

        try {
            val file = File(path)
            if (file.exists() && file.isFile) {
                file.delete()
            }
        } catch (e: Exception) {
            Log.d(TAG, "deleteInternalFile: Failed to delete internal file: ${e.localizedMessage}")
        }
    }
}
