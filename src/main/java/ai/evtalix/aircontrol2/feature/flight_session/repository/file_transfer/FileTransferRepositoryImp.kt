/*
 * Moves a session's flight media from the drone to device storage and then to a remote media
 * service, publishing progress and phase through state flows. Each transfer reads the session's
 * logs and their media from Room, orders them, and runs download-only, upload-only or
 * download-then-upload. Downloads go through the DJI media manager, and each finished file
 * launches a storage-path update in the database. Uploads run as tasks in a WorkerQueue; each task
 * suspends until an importMedia retry loop resumes it. Files over 150,000,000 bytes are not
 * uploaded and raise a one-shot event, while the transfer job and queue are shared state that
 * cleanUp and cancel reset.
 */
package ai.evtalix.aircontrol2.feature.flight_session.repository.file_transfer

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaManagerFactory
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toDownloadFileList
import ai.evtalix.aircontrol2.feature.flight_session.model.OnFileUpdate
import ai.evtalix.aircontrol2.feature.flight_session.model.file_transfer.FileTransferState
import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.model.FileTransferStatus
import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.model.TransferAction
import ai.evtalix.aircontrol2.feature.log.room.MediaEntity
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.model.DJIFileDownload
import ai.evtalix.aircontrol2.util.common.WorkerQueue

import android.util.Log

import com.github.michaelbull.retry.retry
import com.github.michaelbull.retry.policy.constantDelay
import com.github.michaelbull.retry.policy.limitAttempts
import com.github.michaelbull.retry.policy.plus

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FileTransferRepositoryImp(
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val appDatabase: AppDatabase,
    private val djiManager: DJIManager,
    private val fsMediaManagerFactory: FSMediaManagerFactory,
) : FileTransferRepository {

    /**
     * Holds at most one running transfer; a new start cancels and replaces it.
     */
    private var fileTransferJob: Job? = null

    /**
     * Starts as null, so the ?. calls below are skipped until cleanUp or cancel assigns a
     * WorkerQueue.
     */
    private var filesToUploadQueue: WorkerQueue? = null

    /**
     * The SupervisorJob keeps one failing launched child from cancelling its siblings or the scope
     * itself; nothing here cancels the scope, only individual jobs.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _downloadProgress = MutableStateFlow<FileTransferStatus?>(null)
    override val downloadProgress: StateFlow<FileTransferStatus?> = _downloadProgress

    private val _uploadProgress = MutableStateFlow<FileTransferStatus?>(null)
    override val uploadProgress: StateFlow<FileTransferStatus?> = _uploadProgress

    private val logDao = appDatabase.logDao()
    private val mediaDao = appDatabase.mediaDao()

    private val _fileTransferState = MutableStateFlow<FileTransferState?>(null)
    override val fileTransferState: StateFlow<FileTransferState?> = _fileTransferState

    /**
     * Wrapped in SingleEvent so an observer can handle it once; only ever set to true.
     */
    private val _oversizedFilesEvent = MutableStateFlow<SingleEvent<Boolean>?>(null)
    override val oversizedFilesEvent: StateFlow<SingleEvent<Boolean>?> = _oversizedFilesEvent

    /**
     * Returns as soon as the job is launched and does not wait for the transfer to finish.
     */
    override suspend fun startFileTransfer(sessionUUID: String, storagePath: String, transferAction: TransferAction): Unit {

        // Stops a previous transfer so two jobs do not write to the same flows and queue.
        fileTransferJob?.cancel()

        fileTransferJob = coroutineScope.launch(Dispatchers.IO) {
            try {
                when (transferAction) {
                    TransferAction.UPLOAD -> {
                        uploadOnly(sessionUUID, storagePath)
                    }

                    TransferAction.DOWNLOAD -> {
                        downloadOnly(sessionUUID, storagePath)
                    }

                    TransferAction.BOTH -> {
                        downloadAndUpload(sessionUUID, storagePath)
                    }

                    else -> {}
                }
            } catch (ex: Exception) {
                // CancellationException is an Exception, so cancelling the job also ends here and
                // is only logged.
                Log.d(TAG, "startFileTransfer: Failed to file transfer: ${ex.localizedMessage}")
            }
        }
    }

    /**
     * Used after the download-and-upload mode reaches READY_TO_UPLOAD, to start the queue holding
     * the tasks it submitted.
     */
    override fun startUpload() {
        _fileTransferState.value = FileTransferState.UPLOADING
        filesToUploadQueue?.start()
    }

    /**
     * Resets all three progress and state flows to null and swaps in a fresh empty queue so later
     * submissions have a non-null target; the oversized event keeps its last value.
     */
    override fun cleanUp(): Unit {
        _downloadProgress.value = null
        _uploadProgress.value = null
        _fileTransferState.value = null
        fileTransferJob?.cancel()
        fileTransferJob = null
        filesToUploadQueue?.cancel()
        filesToUploadQueue = null
        filesToUploadQueue = WorkerQueue()
    }

    /**
     * CANCELLED is set first so observers see it before the downloads and queued uploads are
     * stopped; the progress flows keep their last values.
     */
    override suspend fun cancel() {
        _fileTransferState.value = FileTransferState.CANCELLED
        djiManager.mediaManager.cancelDownload()
        fileTransferJob?.cancel()
        filesToUploadQueue?.cancel()
        filesToUploadQueue = WorkerQueue()
    }

    /**
     * Downloads into non-scoped storage and uploads each file as soon as its own download
     * finishes.
     */
    private suspend fun uploadOnly(sessionUUID: String, path: String) {

        _fileTransferState.value = FileTransferState.UPLOADING

        val logs = logDao
            .getLogsBySessionId(sessionUUID)
            .sortedBy { it.startDate }

        val allMedia = logs.flatMap { log ->
            mediaDao.getMediaForFlight(log.id).sortedBy { it.createdAt }
        }.toMutableList()

        if (allMedia.isEmpty()) {
            _fileTransferState.value = FileTransferState.COMPLETE
            return
        }

        // The limit is 150,000,000 bytes; for example a 200,000,000-byte video goes only into
        // oversizedFiles and is never downloaded or uploaded in this mode.
        val filteredFiles = allMedia.filter { it.fileSize <= 150000000L }
        val oversizedFiles = allMedia.filter { it.fileSize > 150000000L }

        if (oversizedFiles.isNotEmpty()) {
            _oversizedFilesEvent.value = SingleEvent(true)
        }

        if (filteredFiles.isEmpty()) {
            _fileTransferState.value = FileTransferState.COMPLETE
            return
        }

        // Started before the download so upload tasks run while later files are still downloading.
        filesToUploadQueue?.start()

        // In this mode the download callbacks feed _uploadProgress, since upload is the phase
        // shown to the user.
        val downloadedFiles = downloadDJIMedia(false, filteredFiles, path, object : OnFileUpdate {
            override fun onDownloading(file: DJIFileDownload) {
                _uploadProgress.value = FileTransferStatus(
                    flightIndex = file.downloadFile.groupId,
                    currentMediaIndex = file.downloadFile.recordId,
                    totalMediaCount = file.downloadFile.groupTotal
                )
            }

            override fun onDownload(file: DJIFileDownload) {
                // Submit the file to the queue to upload after each file downloads
                filesToUploadQueue?.submit {
                    // processDownloadedFile launches its own coroutine, so the upload below does
                    // not wait for the database update.
                    processDownloadedFile(file)

                    // isLast comes from the download record, and the upload of that file is what
                    // sets COMPLETE.
                    uploadFile(
                        djiId = file.downloadFile.id,
                        isScopedStorage = false,
                        sessionUUID = sessionUUID,
                        flightId = file.downloadFile.flightUUID,
                        djiFileDownload = file,
                        isLast = file.isLast
                    )
                }
            }
        })

        // With nothing downloaded, including a failure that downloadDJIMedia turned into an empty
        // list, no upload will set COMPLETE, so it is set here.
        if (downloadedFiles.isEmpty()) {
            _fileTransferState.value = FileTransferState.COMPLETE
        }
    }

    /**
     * Downloads every media record, oversized ones included, into scoped storage, with no upload.
     */
    private suspend fun downloadOnly(sessionUUID: String, storagePath: String) {
        _fileTransferState.value = FileTransferState.DOWNLOADING

        val logs = logDao
            .getLogsBySessionId(sessionUUID)
            .sortedBy { it.startDate }

        val allMedia = logs.flatMap { log ->
            mediaDao.getMediaForFlight(log.id).sortedBy { it.createdAt }
        }.toMutableList()

        if (allMedia.isEmpty()) {
            _fileTransferState.value = FileTransferState.COMPLETE
            return
        }

        val update = object : OnFileUpdate {
            override fun onDownloading(file: DJIFileDownload) {
                // Emits from a launched coroutine instead of assigning value directly as the other
                // callbacks do.
                coroutineScope.launch {
                    _downloadProgress.emit(
                        FileTransferStatus(
                            flightIndex = file.downloadFile.groupId,
                            currentMediaIndex = file.downloadFile.recordId,
                            totalMediaCount = file.downloadFile.groupTotal
                        )
                    )
                }
            }

            override fun onDownload(file: DJIFileDownload) {
                processDownloadedFile(file)
            }
        }

        downloadDJIMedia(true, allMedia, storagePath, update)

        // Reached even when the download failed and returned an empty list, so COMPLETE does not
        // imply every file arrived.
        _fileTransferState.value = FileTransferState.COMPLETE
    }

    /**
     * Downloads everything first, then queues one upload per file without starting the queue;
     * startUpload runs them later.
     */
    private suspend fun downloadAndUpload(sessionUUID: String, storagePath: String) {
        _fileTransferState.value = FileTransferState.DOWNLOADING
        val logs = logDao
            .getLogsBySessionId(sessionUUID)
            .sortedBy { it.startDate }

        val allMedia = logs.flatMap { log ->
            mediaDao.getMediaForFlight(log.id).sortedBy { it.createdAt }
        }.toMutableList()

        if (allMedia.isEmpty()) {
            _fileTransferState.value = FileTransferState.COMPLETE
            return
        }

        val update = object : OnFileUpdate {
            override fun onDownloading(file: DJIFileDownload) {
                _downloadProgress.value = FileTransferStatus(
                    flightIndex = file.downloadFile.groupId,
                    currentMediaIndex = file.downloadFile.recordId,
                    totalMediaCount = file.downloadFile.groupTotal
                )
            }

            override fun onDownload(file: DJIFileDownload) {
                processDownloadedFile(file)
            }
        }

        val downloadedFiles = downloadDJIMedia(true, allMedia, storagePath, update)
        // Sizes are checked on the returned download results, not on the original media records.
        val filteredFiles = downloadedFiles.filter { it.downloadFile.fileSize <= 150000000L }
        val oversizedFiles = downloadedFiles.filter { it.downloadFile.fileSize > 150000000L }

        if (oversizedFiles.isNotEmpty()) {
            _oversizedFilesEvent.value = SingleEvent(true)
        }

        if (filteredFiles.isEmpty()) {
            _fileTransferState.value = FileTransferState.COMPLETE
            return
        }

        // Group files by groupId and ensure ordering within each group
        val groupedFiles = filteredFiles.groupBy { it.downloadFile.groupId }
            .toSortedMap() // Sort groups by groupId

        // Example: groups {5: [record 0], 2: [record 1, record 0]} are visited as group 2 (record
        // 0, then 1) and then group 5, and only group 5's file gets isLast.
        for ((groupIndex, group) in groupedFiles.entries.withIndex()) {
            val groupId = group.key
            val fileList = group.value.sortedBy { it.downloadFile.recordId } // Ensure files are in order

            for ((fileIndex, file) in fileList.withIndex()) {

                // True for exactly one file, the last of the highest groupId, whose upload ends
                // the transfer.
                val isLast = groupIndex == groupedFiles.size -1 && fileIndex == fileList.size - 1

                filesToUploadQueue?.submit {
                    // Unlike uploadOnly, currentMediaIndex here is the 0-based position in the
                    // sorted group, not the recordId.
                    _uploadProgress.value = FileTransferStatus(
                        flightIndex = groupId,
                        currentMediaIndex = fileIndex,
                        totalMediaCount = fileList.size
                    )

                    uploadFile(
                        djiId = file.downloadFile.id,
                        isScopedStorage = true,
                        sessionUUID = sessionUUID,
                        flightId = file.downloadFile.flightUUID,
                        djiFileDownload = file,
                        isLast = isLast
                    )
                }
            }
        }
        // Tells observers the uploads are queued and waiting for startUpload.
        _fileTransferState.value = FileTransferState.READY_TO_UPLOAD
    }

    /**
     * Fire-and-forget: callers are not told whether the record was updated, and failures are only
     * logged.
     */
    private fun processDownloadedFile(download: DJIFileDownload) {
        coroutineScope.launch(Dispatchers.IO) {
            try {
                // Skipped when the download produced no file path.
                download.filePath?.let {
                    // Matches the row by the download's id and marks it internal only when the
                    // file was not saved to scoped storage.
                    mediaDao
                        .updateStorageAttributes(
                            flightId = download.downloadFile.id,
                            deviceDownloadPath = download.filePath,
                            isDownloadInternal = download.downloadFile.isScopedStorage.not()
                        )
                }
            } catch (ex: Exception) {
                Log.d(
                    TAG,
                    "processDownloadedFile: Failed to update media file record [${download.downloadFile.index}]: ${ex.localizedMessage}"
                )
            }
        }
    }

    /**
     * Maps media entities to download requests under storagePath and returns whatever the DJI
     * media manager reports as downloaded.
     */
    private suspend fun downloadDJIMedia(
        isScopedStorage: Boolean,
        mediaRecords: List<MediaEntity>,
        storagePath: String,
        onFileDownloaded: OnFileUpdate
    ): List<DJIFileDownload> {
        return try {

            val files = mediaRecords.toDownloadFileList(
                rootDirectory = storagePath,
                isScopedStorage = isScopedStorage
            )
            return djiManager.mediaManager.downloadFiles(
                isScopedStorage = isScopedStorage,
                filesToDownload = files,
                onFileDownloaded = onFileDownloaded
            )

        } catch (ex: CancellationException) {
            // Rethrown so cancelling the transfer job actually stops the caller instead of
            // continuing with an empty list.
            throw ex
        } catch (ex: Exception) {
            Log.d(TAG, "downloadDJIMedia: Failed to download DJI media: ${ex.localizedMessage}")
            // Any other failure yields an empty list, which the callers treat as nothing to
            // upload.
            listOf()
        }
    }

    /**
     * Bridges a launched upload back to a suspending call: the caller stays suspended until cont
     * is resumed with true or false.
     */
    private suspend fun uploadFile(
        djiId: String,
        isScopedStorage: Boolean,
        sessionUUID: String,
        flightId: String,
        djiFileDownload: DJIFileDownload,
        isLast: Boolean,
    ): Boolean = suspendCancellableCoroutine { cont ->

        coroutineScope.launch(Dispatchers.IO) {
            try {

                // At most 3 attempts, 100 ms apart; only a thrown exception starts another
                // attempt.
                retry(
                    limitAttempts(DOWNLOAD_RETRY_LIMIT) + constantDelay(DOWNLOAD_RETRY_DELAY)
                ) {
                    // A failed download skips the upload but still resumes true below.
                    if (djiFileDownload.success) {

                        // A missing token is sent as an empty string rather than stopping the
                        // upload.
                        val authToken = evtalixAccountRepository.tokens.value?.id_token
                        val account = evtalixAccountRepository.currentAccount.value
                            ?: run {
                                // A missing account or profile resumes false and returns without
                                // throwing, so no retry happens.
                                cont.resume(false)
                                return@retry
                            }
                        val profile = evtalixAccountRepository.profile.value
                            ?: run {
                                cont.resume(false)
                                return@retry
                            }

                        val didUpload = fsMediaManagerFactory.manager.importMedia(
                            accountId = account.id,
                            profileId = profile.id,
                            idToken = authToken ?: "",
                            isScopedStorage = isScopedStorage,
                            sessionUUID = sessionUUID,
                            flightId = flightId,
                            djiFileDownload = djiFileDownload
                        )

                        if (!didUpload) {
                            // Throwing makes retry run another attempt; after the third failure
                            // the exception reaches the catch below.
                            throw Exception("Failed to upload file")
                        }
                    }

                    // The last file's completion marks the whole transfer COMPLETE, even if
                    // earlier files failed.
                    if (isLast) _fileTransferState.value = FileTransferState.COMPLETE

                    cont.resume(true)

                }
            } catch (ex: Exception) {
                // Still marks COMPLETE on the last file's failure so the state does not stay
                // UPLOADING.
                if (isLast) _fileTransferState.value = FileTransferState.COMPLETE
                Log.d(TAG, "importMedia: Failed to import media: ${ex.localizedMessage}")
                cont.resume(false)
            }

        }
    }

    companion object {
        /**
         * Used for uploads despite the name: the delay is milliseconds between attempts and the
         * limit is the total attempt count.
         */
        private const val DOWNLOAD_RETRY_DELAY = 100L
        private const val DOWNLOAD_RETRY_LIMIT = 3

        private const val TAG = "FileTransferRepositoryI"
    }
}
