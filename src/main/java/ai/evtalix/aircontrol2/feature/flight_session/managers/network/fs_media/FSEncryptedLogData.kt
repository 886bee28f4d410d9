/*
 * Payload serialized as event data for an encrypted-log import record.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media

data class FSEncryptedLogData(
    val mediaId: String,
    val flightId:String,
    val path: String,
)
