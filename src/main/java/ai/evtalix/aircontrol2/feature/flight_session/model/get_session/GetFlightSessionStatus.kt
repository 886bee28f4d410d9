/*
 * Lists the states a flight session can be in, each paired with a lowercase text form.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.get_session

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType

/**
 * value spells each status in lowercase with underscores, so PRE_FLIGHT maps to "pre_flight" and
 * CANCELED maps to "canceled".
 */
enum class GetFlightSessionStatus(val value: String) {
    PRE_FLIGHT("pre_flight"),
    POST_FLIGHT("post_flight"),
    FLYING("flying"),
    PLANNING("planning"),
    COMPLETE("complete"),
    CANCELED("canceled");

    companion object {

        fun from(value: String): WorkflowStepSectionType? {
            return WorkflowStepSectionType.values().firstOrNull { workflowStepSection ->
                workflowStepSection.sectionName == value
            }
        }
    }
}
