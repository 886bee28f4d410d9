/*
 * Carries airspace geometry as a format label, "geojson" unless given, plus its data text.
 */
package ai.evtalix.aircontrol2.services.api.missions.model.airspace

data class EvtalixMissionAirspaceGeometryDto(
    val format: String = "geojson",
    val data: String = ""
)
