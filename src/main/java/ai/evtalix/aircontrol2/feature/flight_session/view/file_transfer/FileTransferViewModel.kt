/*
 * Exposes the repository's file-transfer state and progress flows to the UI and passes transfer
 * commands on to the repository. The start calls launch in viewModelScope, so they return at once
 * and their work stops when this view model is cleared. cancelTransfer suspends in the caller's
 * own coroutine, and cleanUp runs directly.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.file_transfer.FileTransferState
import ai.evtalix.aircontrol2.feature.flight_session.repository.file_transfer.FileTransferRepository
import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.model.FileTransferStatus
import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.model.TransferAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FileTransferViewModel @Inject constructor(
    private val fileTransferRepository: FileTransferRepository
) : ViewModel() {

    /**
     * These are the repository's own StateFlow instances, so every observer sees the same shared
     * state.
     */
    val fileTransferState: StateFlow<FileTransferState?> = fileTransferRepository.fileTransferState
    val uploadProgress: StateFlow<FileTransferStatus?> = fileTransferRepository.uploadProgress
    val downloadProgress: StateFlow<FileTransferStatus?> = fileTransferRepository.downloadProgress
    val oversizedFilesEvent: StateFlow<SingleEvent<Boolean?>?> = fileTransferRepository.oversizedFilesEvent

    fun startFileTransfer(sessionUUID: String, path: String, transferAction: TransferAction) {
        // Launching here lets UI code call this without a coroutine; the launch is cancelled if
        // the view model is cleared.
        viewModelScope.launch {
            fileTransferRepository.startFileTransfer(
                sessionUUID, path, transferAction
            )
        }
    }

    fun startUpload() {
        viewModelScope.launch {
            fileTransferRepository.startUpload()
        }
    }

    /**
     * Runs synchronously on the caller's thread, not in a coroutine.
     */
    fun cleanUp() {
        fileTransferRepository.cleanUp()
    }

    /**
     * The caller picks the scope, so cancellation can be awaited before acting on its outcome.
     */
    suspend fun cancelTransfer() {
        fileTransferRepository.cancel()
    }
}
