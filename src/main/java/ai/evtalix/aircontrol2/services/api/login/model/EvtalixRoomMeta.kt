/*
 * Room metadata: account and user ids, quality, latitude, longitude and a Long nonce.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixRoomMeta(
    val account_id: Int,
    val user_id: Int,
    val quality: Int,
    val latitude: Double,
    val longitude: Double,
    val nonce: Long
)
