/*
 * The fields are named type, properties and geometry like a GeoJSON Feature, so toFeature can pass
 * this through Gson.
 */
package ai.evtalix.aircontrol2.services.api.laanc.model

data class EvtalixLaancOperation(
    val type: String,
    val properties: EvtalixLaancProperties?,
    val geometry: EvtalixLaancGeometry,
)
