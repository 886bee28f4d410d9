/*
 * Wraps one EvtalixRoom in data, next to a numeric code and a success flag.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixTwilioRoomResponse(
    val code: Int,
    val success: Boolean,
    val data: EvtalixRoom
)
