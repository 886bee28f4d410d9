/*
 * Shows the results of an authorization pre-check as a list of cards. onCreateView binds the
 * layout to the activity-shared view model, starts the pre-check, and attaches the adapter.
 * onResume hides the requested area and collects the view model's authorization stream, passing
 * each non-null list of requests to the adapter. The adapter must exist before onResume collects
 * into it, which onCreateView ensures.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check

import ai.evtalix.aircontrol2.databinding.FragmentAuthRequestPreCheckBinding
import ai.evtalix.aircontrol2.util.launchUntilPaused
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

class LaancRequestPreCheckFragment : Fragment() {

    /**
     * Scoped to the activity, so other fragments there share this instance, and the adapter
     * receives the same one.
     */
    private val viewModel: LaancRequestPreCheckViewModel by activityViewModels()
    private lateinit var binding: FragmentAuthRequestPreCheckBinding

    internal lateinit var authorizationResultsListAdapter: AuthorizationResultsListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAuthRequestPreCheckBinding.inflate(inflater, container, false).apply {
            viewModel = this@LaancRequestPreCheckFragment.viewModel
            lifecycleOwner = this@LaancRequestPreCheckFragment
        }


        // Starts on every view creation; its results reach the list only through the authorization
        // stream collected in onResume.
        viewModel.preCheckLaanc()

        authorizationResultsListAdapter = AuthorizationResultsListAdapter(viewModel)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LaancRequestPreCheckFragment.context)
            itemAnimator = DefaultItemAnimator()
            adapter = authorizationResultsListAdapter
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Hide the requested area
        viewModel.hideRequestedArea()

        // A new collection is launched on every resume, with this fragment passed as the lifecycle
        // owner.
        lifecycleScope.launchUntilPaused(this) {
            viewModel.authorization.collect {
                // Nulls are filtered here, so the adapter binds no card to a null request.
                authorizationResultsListAdapter.setItems(it.filterNotNull())
            }
        }
    }


}
