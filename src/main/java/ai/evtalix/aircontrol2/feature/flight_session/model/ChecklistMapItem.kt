/*
 * Records a true or false flag for each workflow step section type, with no entries by default.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType

data class ChecklistMapItem(
    val map: Map<WorkflowStepSectionType, Boolean> = mutableMapOf()
)
