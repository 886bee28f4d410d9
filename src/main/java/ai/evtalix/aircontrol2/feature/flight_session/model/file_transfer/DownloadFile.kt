/*
 * Describes one file to download for a flight: its place within a group of files and where it is
 * stored.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.file_transfer

data class DownloadFile(
  val id: String,
  val flightUUID: String,
  val groupId: Int,
  val recordId: Int,
  val groupTotal: Int,
  val index: Int,
  val isScopedStorage: Boolean,
  val rootDirectory: String,
  val subDirectories: List<String>,
  val fileSize: Long
)
