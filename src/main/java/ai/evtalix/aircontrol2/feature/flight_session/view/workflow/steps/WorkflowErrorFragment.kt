/*
 * Shows a workflow error screen by inflating its layout and copying the view model's current
 * workflow error into the text view once, when the view is created.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps

import ai.evtalix.aircontrol2.databinding.FragmentWorkflowErrorBinding
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkflowErrorFragment : Hilt_WorkflowErrorFragment() {

    /**
     * Assigned only in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: FragmentWorkflowErrorBinding
    /**
     * viewModels() scopes this ViewModel to this fragment, but its workflowError is the singleton
     * FlightSessionRepository's error, the one the container reads too.
     */
    private val viewModel: FlightWorkflowContainerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment host, which adds the returned
        // view itself.
        binding = FragmentWorkflowErrorBinding.inflate(inflater, container, false)
        // The error value is read once and not observed, so later changes appear only when the
        // view is recreated.
        binding.errorText.setText(viewModel.workflowError.value)
        return binding.root
    }
}
