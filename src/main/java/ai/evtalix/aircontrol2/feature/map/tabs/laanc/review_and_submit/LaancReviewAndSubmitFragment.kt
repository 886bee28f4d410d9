/*
 * Builds the review-and-submit screen by inflating its binding, attaching the activity-scoped
 * LaancViewModel and showing a list whose justification edits are written back to that view model.
 * Because the view model outlives the fragment, the justification is reset to an empty string
 * every time the view is created.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.review_and_submit

import ai.evtalix.aircontrol2.databinding.FragmentAuthRequestReviewSubmitBinding
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.OnJustificationChangeListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

class LaancReviewAndSubmitFragment : Fragment() {
    private lateinit var binding: FragmentAuthRequestReviewSubmitBinding

    private val viewModel by activityViewModels<LaancViewModel>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthRequestReviewSubmitBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // The view lifecycle owner lets LiveData bound in the layout update the views and stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.setLaancJustification("")
        // The listener is declared below, but its property initializer runs when the fragment is
        // constructed, so it is set before onCreateView.
        val reviewAndSubmitListAdapter = SectionsAndTermsListAdapter(onJustificationChangeListener)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LaancReviewAndSubmitFragment.context)
            itemAnimator = DefaultItemAnimator()
            adapter = reviewAndSubmitListAdapter
            isNestedScrollingEnabled = true
        }

        return binding.root
    }

    /* ------------------------------------
     * listener implementation
     */

    private val onJustificationChangeListener = object : OnJustificationChangeListener {
        override fun onChange(text: String) {
            viewModel.setLaancJustification(text)
        }
    }
}
