/*
 * Holds a timestamp as a date string, a timezone_type number and a timezone string.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixRoomTimeStamp(
    val date: String,
    val timezone_type: Int,
    val timezone: String
)
