/*
 * Maps step kinds to snake_case names; these constants have no SerializedName, so only from reads
 * stepName.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common

enum class WorkflowStepType(val stepName: String) {
    RISK_ASSESSMENT("risk_assessment"),
    CHECKLIST("checklist"),
    RISK_ASSESSMENT_CHOICE("risk_assessment_choice"),
    RISK_ASSESSMENT_CALCULATION("risk_assessment_calculation"),
    CHECKLIST_CHOICE("checklist_choice"),
    ;

    companion object {
        /**
         * Returns the constant whose stepName equals value, e.g. "checklist" gives CHECKLIST; any
         * other text gives null.
         */
        fun from(value: String) = values().singleOrNull { it.stepName == value }
    }
}
