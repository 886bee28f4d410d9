/*
 * Airspace shape as raw text, tagged with its format, which defaults to geojson.
 */
package ai.evtalix.aircontrol2.feature.mission.model.airspace

data class EvtalixMissionAirspaceGeometry(
    val format: String = "geojson",
    val data: String = "",
)
