/*
 * Ties each step config kind to a page number from 0 to 4; from returns the matching kind, so
 * from(5) gives null.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

enum class WorkflowStepConfigType(val pageNumber: Int) {
    CHECKLIST(0),
    CHECKLIST_SELECTION(1),
    RISK_ASSESSMENT(2),
    RISK_ASSESSMENT_SELECTION(3),
    RISK_ASSESSMENT_CALCULATION(4);

    companion object {
        fun from(value: Int) = entries.find { it.pageNumber == value }
    }
}
