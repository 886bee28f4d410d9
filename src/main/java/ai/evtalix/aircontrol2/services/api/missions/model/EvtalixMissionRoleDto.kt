/*
 * Lists five participant roles, each paired with a human-readable display name.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

enum class EvtalixMissionRoleDto(val displayName: String) {
    PilotInCommand("Pilot in Command"),
    VisualObserver("Visual Observer"),
    SensorOperator("Sensor Operator"),
    Trainer("Trainer"),
    Custom("Custom"),
}
