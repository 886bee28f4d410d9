/*
 * Lists mission roles, each with a display label. fromDisplayName returns the role whose label
 * matches exactly, with case counting, and returns null when no label matches.
 */
package ai.evtalix.aircontrol2.feature.mission.model

enum class EvtalixMissionRole(val displayName: String) {
    PilotInCommand("Pilot in Command"),
    VisualObserver("Visual Observer"),
    SensorOperator("Sensor Operator"),
    Trainer("Trainer");

    companion object {
        fun fromDisplayName(displayName: String): EvtalixMissionRole? {
            return EvtalixMissionRole.values().firstOrNull { it.displayName == displayName }
        }
    }

}
