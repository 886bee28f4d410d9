/*
 * Outcome of one file download, with an optional local path, a success flag and an isLast marker.
 */
package ai.evtalix.aircontrol2.managers.model

import ai.evtalix.aircontrol2.feature.flight_session.model.file_transfer.DownloadFile

data class DJIFileDownload(
    val downloadFile: DownloadFile,
    val filePath: String?,
    val success: Boolean,
    val isLast: Boolean
)
