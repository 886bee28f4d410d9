/*
 * A fixed set of mission participant roles, each with a readable label, serializable via
 * kotlinx.serialization.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model

import kotlinx.serialization.Serializable

@Serializable
enum class EvtalixMissionRoleEntity(val displayName: String) {
	PilotInCommand("Pilot in Command"),

	VisualObserver("Visual Observer"),

	SensorOperator("Sensor Operator"),

	Trainer("Trainer"),

	Custom("Custom")
}
