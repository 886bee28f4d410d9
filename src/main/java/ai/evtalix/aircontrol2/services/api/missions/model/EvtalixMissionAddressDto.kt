/*
 * Carries a mission address as a GeoJSON-style Feature with a Point geometry.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

import ai.evtalix.aircontrol2.models.Point

data class EvtalixMissionAddressDto(
	var id: Int = 0,
	var type: String? = "Feature",
	var geometry: Point?,
	var properties: EvtalixMissionPropertiesDto? = null,
)
