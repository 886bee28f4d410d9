/*
 * Room access credentials: client id, room and token, all non-null.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixRoomAccessCredentials(
    val client_id: String,
    val room: String,
    val token: String
)
