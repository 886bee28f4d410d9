/*
 * Carries a room-access reply whose data is nullable, so callers must check it before using the
 * credentials.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixAccessRoomResponse(
        val code: Int,
        val success: Boolean,
        val data: EvtalixRoomAccessCredentials?
)
