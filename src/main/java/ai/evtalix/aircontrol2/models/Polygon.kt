/*
 * Serializable polygon whose mutable, nullable fields hold three-level nested coordinate lists,
 * empty by default.
 */
package ai.evtalix.aircontrol2.models

import kotlinx.serialization.Serializable

@Serializable
data class Polygon(
    var type: String? = "Polygon",
    var coordinates: List<List<List<Double>>>? = listOf()
)
