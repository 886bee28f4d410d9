/*
 * Names the three session event kinds; Gson reads and writes each constant by its SerializedName
 * string, which matches its value.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common

import com.google.gson.annotations.SerializedName

enum class FlightSessionEventTypeDto(val value: String) {
    @SerializedName("workflow_step_execution")
    WORKFLOW_STEP_EXECUTION("workflow_step_execution"),

    @SerializedName("flight_note")
    FLIGHT_NOTE("flight_note"),

    @SerializedName("flight_session")
    FLIGHT_SESSION("flight_session");

    companion object {
        fun fromString(value: String): FlightSessionEventTypeDto? {
            // Input is lowercased first, so "FLIGHT_NOTE" maps to FLIGHT_NOTE; unmatched text
            // returns null rather than throwing.
            return when (value.lowercase()) {
                "workflow_step_execution" -> WORKFLOW_STEP_EXECUTION
                "flight_note" -> FLIGHT_NOTE
                "flight_session" -> FLIGHT_SESSION
                else -> null
            }
        }
    }
}
