/*
 * Maps workflow step type strings to enum constants, both when Gson reads JSON through the
 * SerializedName tags and by hand through from, which compares each constant's stepName exactly.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common

import com.google.gson.annotations.SerializedName

enum class WorkflowStepTypeDto(val stepName: String) {
    @SerializedName("risk_assessment")
    RISK_ASSESSMENT("risk_assessment"),

    @SerializedName("checklist")
    CHECKLIST("checklist"),

    @SerializedName("checklist_choice")
    CHECKLIST_CHOICE("checklist_choice"),

    @SerializedName("risk_assessment_choice")
    RISK_ASSESSMENT_CHOICE("risk_assessment_choice");

    companion object {
        fun from(value: String?): WorkflowStepTypeDto? {
            if (value == null) return null
            // The match is case-sensitive, so an unknown or differently cased string returns null,
            // just as a null input does.
            return values().firstOrNull { it.stepName == value }
        }
    }
}
