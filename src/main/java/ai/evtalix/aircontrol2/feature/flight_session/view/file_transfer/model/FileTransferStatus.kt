/*
 * Progress snapshot pairing a flight index with current and total media counts.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.model

data class FileTransferStatus(
    val flightIndex: Int,
    val currentMediaIndex: Int,
    val totalMediaCount: Int
)
