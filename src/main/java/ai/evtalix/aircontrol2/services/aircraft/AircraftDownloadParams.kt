/*
 * Holds one media file's index, name and type for a download request.
 */
package ai.evtalix.aircontrol2.services.aircraft

data class AircraftDownloadParams(val fileIndex: Int, val fileName: String, val fileType: String)
