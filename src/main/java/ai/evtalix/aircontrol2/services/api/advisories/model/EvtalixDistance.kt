/*
 * Pairs a distance value and its unit with a latitude and longitude point.
 */
package ai.evtalix.aircontrol2.services.api.advisories.model

data class EvtalixDistance(
    val unit: String,
    val value: Double,
    val lat: Double,
    val long: Double
)
