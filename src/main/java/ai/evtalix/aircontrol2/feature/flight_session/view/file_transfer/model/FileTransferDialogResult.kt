/*
 * Outcomes a file-transfer dialog can report: cancelled or completed.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.model

enum class FileTransferDialogResult {
    CANCEL,
    COMPLETE
}
