/*
 * Serializable point holding a coordinate list, optional altitude and a type tag defaulting to
 * "Point".
 */
package ai.evtalix.aircontrol2.models

import kotlinx.serialization.Serializable

@Serializable
data class Point(
    val coordinates: List<Double>,
    val altitude: Double? = null,
    val type: String = "Point"
)
