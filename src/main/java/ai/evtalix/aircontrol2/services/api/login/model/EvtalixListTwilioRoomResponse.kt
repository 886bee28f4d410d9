/*
 * Wraps a status code, a success flag and a list of rooms.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixListTwilioRoomResponse(
    val code: Int,
    val success: Boolean,
    val data: List<EvtalixRoom>,
)
