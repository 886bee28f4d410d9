package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStep
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson

// This is an abstract class used for any of our Workflow Step Fragments, mostly just handy
// for receiving the data.
abstract class WorkflowStepFragment : Fragment() {

  companion object {
    /**
     * StepperAdapter writes the step JSON under this same key.
     */
    val workflowKey = "WorkflowKey"
    private const val TAG = "WorkflowStepFragment"
  }

  private var gson: Gson? = null
  /**
   * Stays null until onCreate runs, and also when the arguments are missing or cannot be parsed.
   */
  var workflowData: WorkflowStep? = null
  var onClickListener: View.OnClickListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Null when there are no arguments or no entry under workflowKey; the helper then returns
    // null.
    val jsonData = (arguments?.getString(workflowKey))
    workflowData = WorkflowStepHelper.convertJSONToWorkflowStep(jsonData)
  }

  fun setupOnClickListener(onClickListener: View.OnClickListener?) {
    this.onClickListener = onClickListener
  }
}
