/*
 * Supplies ViewPager2 with one page per entry in fragmentList. Each page is built by instantiating
 * the configured fragment class and attaching its click listener. The step data travels as JSON
 * under WorkflowStepFragment.workflowKey, where the fragment's onCreate reads it back through
 * WorkflowStepHelper.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components

import ai.evtalix.aircontrol2.feature.flight_session.model.WorkflowStepUIConfig
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

// This is our StepperAdapter for the ViewPager2 on each workflow

class StepperAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    var fragmentList: List<WorkflowStepUIConfig> = arrayListOf()
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Changing fragmentList after the adapter is attached only shows once the adapter is notified
     * of the change.
     */
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        val config = fragmentList[position]
        // The cast throws if the created instance is not a WorkflowStepFragment.
        val fragment: WorkflowStepFragment = config.fragment.newInstance() as WorkflowStepFragment
        fragment.setupOnClickListener(config.onClickListener)

        // The step data is handed to the fragment as JSON in its arguments
        val bundle = Bundle()
        val json = WorkflowStepHelper.convertWorkflowStepToJSON(config.data)
        bundle.putString(WorkflowStepFragment.workflowKey, json)

        fragment.arguments = bundle

        return fragment
    }
}
