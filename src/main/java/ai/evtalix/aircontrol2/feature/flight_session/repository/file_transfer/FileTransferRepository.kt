/*
 * Declares the contract for moving a flight session's files. A suspending call starts a transfer
 * for a session UUID, storage path and transfer action. Read-only state flows report upload
 * progress, download progress, overall transfer state and an oversized-files event, alongside
 * cancel, clean-up and upload-start calls.
 */
package ai.evtalix.aircontrol2.feature.flight_session.repository.file_transfer

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.file_transfer.FileTransferState
import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.model.FileTransferStatus
import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.model.TransferAction

import kotlinx.coroutines.flow.StateFlow

interface FileTransferRepository {
    suspend fun startFileTransfer(
        sessionUUID:String,
        storagePath:String,
        transferAction: TransferAction
    )
    val uploadProgress: StateFlow<FileTransferStatus?>
    val downloadProgress: StateFlow<FileTransferStatus?>
    val fileTransferState: StateFlow<FileTransferState?>
    val oversizedFilesEvent: StateFlow<SingleEvent<Boolean>?>
    suspend fun cancel()
    fun cleanUp()
    fun startUpload()
}
