/*
 * Carries a mission area as a Feature with a Polygon geometry, and its properties are required.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

import ai.evtalix.aircontrol2.models.Polygon

data class EvtalixMissionAreaDto(
	var id: Int = 0,
	var rel: String?,
	var type: String? = "Feature",
	var geometry: Polygon?,
	var properties: EvtalixMissionPropertiesDto,
)
