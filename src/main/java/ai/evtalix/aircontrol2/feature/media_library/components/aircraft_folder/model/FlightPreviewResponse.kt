/*
 * Holds one flight folder's preview: its dates, folder name and index, optional thumbnail path and
 * media files.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.model

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo

data class FlightPreviewResponse(
    val flightDate: Long,
    val startOfFlightDate: Long,
    val folderName: String,
    val folderIndex: Int,
    val flightThumbnailPath: String?,
    val files: List<GeneralMediaInfo>
)
