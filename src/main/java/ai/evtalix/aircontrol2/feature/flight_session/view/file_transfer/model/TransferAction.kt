/*
 * Direction of a transfer: upload, download, or both together.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.model

enum class TransferAction(value: String) {
    UPLOAD("upload"),
    DOWNLOAD("download"),
    BOTH("upload_download")
}
