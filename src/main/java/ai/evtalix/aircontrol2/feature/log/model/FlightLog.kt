/*
 * Bundles a flight's uuid, optional owner ids, and untyped frame and equipment lists.
 */
package ai.evtalix.aircontrol2.feature.log.model

data class FlightLog(
    val uuid: String,
    val userId: String? = null,
    val accountId: String? = null,
    val frames: List<Any>,
    val equipment: List<Any>
)
