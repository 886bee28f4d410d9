/*
 * Enumerates the three outcomes an edit response can report.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

enum class EditMissionResponseType {
    PLANNING_REQUIRED, FAILED, SUCCESS
}
