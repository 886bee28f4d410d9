/*
 * Wraps a mutable map from step section type to a string, empty by default.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType

data class RiskAssessmentMapItem(
    val map: MutableMap<WorkflowStepSectionType, String> = mutableMapOf()
)
