/*
 * The coordinates are three nested lists, which is the shape GeoJSON uses for polygon coordinates.
 */
package ai.evtalix.aircontrol2.services.api.laanc.model

data class EvtalixLaancGeometry(
    val type: String,
    val coordinates: List<List<List<Double>>>,
)
