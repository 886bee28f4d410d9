/*
 * Describes how one workflow step is shown: the WorkflowStepFragment subclass to display, its
 * optional step data, and an optional click listener that defaults to null.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStep
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components.WorkflowStepFragment
import android.view.View

data class WorkflowStepUIConfig(
    val fragment: Class<out WorkflowStepFragment>,
    val data: WorkflowStep?,
    val onClickListener: View.OnClickListener? = null
)
