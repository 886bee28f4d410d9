/*
 * Payload serialized as event data for a log-file import record.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media

data class FSLogData(
  val flightId:String,
  val filePath:String
)
