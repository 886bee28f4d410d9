/*
 * Runs a four-step LAANC request flow inside a map tab, showing one child fragment at a time in
 * the container. The view model's currentPage flow chooses the step; each step handler sets the
 * header title, moves the dot indicator and swaps in the matching entry of fragmentList. On every
 * resume, three coroutines start together: one keeps the back and next/submit buttons enabled or
 * disabled from six combined view model flows, one copies the title flow into the header, and one
 * asks for a profile phone and then a LAANC type through dialogs, cancelling the request if either
 * is refused. Step one also runs a title job that compares requested height with ceiling and sets
 * eligibility.
 */
package ai.evtalix.aircontrol2.feature.map.tabs

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentLaancTabBinding
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.LaancType
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone.LaancPhoneConfirmDialog
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.type.LaancDialogDismissAction
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.type.LaancTypeDialog
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
class LaancTabFragment : Hilt_LaancTabFragment() {

    private val viewModel: LaancViewModel by viewModels()
    /**
     * Holds the step-one ceiling title collector; it lives in the fragment's lifecycleScope, so
     * steps two to four cancel it or it would keep overwriting their titles.
     */
    private var titleListenerJob: Job? = null
    /**
     * Parent of the three per-resume coroutines, so cancelling it in onPause stops all of them at
     * once.
     */
    private var resumeJob: Job? = null

    /**
     * First is the default dot colour, second the selected dot colour.
     */
    private var dotIndicatorColors: Pair<Int, Int> =
        Pair(R.color.bluish_gray, R.color.blue)

    private lateinit var binding: FragmentLaancTabBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets the layout's binding expressions observe the view model
        // for as long as the view lives.
        binding = FragmentLaancTabBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LaancTabFragment.viewModel
        }

        // Step collection waits for STARTED, so the dots set up on the next line already exist
        // when the first step handler moves them.
        subscribeToSteps()
        setupDotIndicatorView()

        return binding.root
    }

    private fun subscribeToSteps() {
        // Collection suspends while the view is below STARTED, and each emitted step gets a fresh
        // transaction.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.currentPage.collect { step ->
                val transaction = childFragmentManager.beginTransaction()

                // A step outside 0..3 matches no branch, so its transaction is never committed and
                // the page stays as it was.
                when (step) {
                    STEP_ONE -> {
                        handlePageOne(transaction)
                    }

                    STEP_TWO -> {
                        handlePageTwo(transaction)
                    }

                    STEP_THREE -> {
                        handlePageThree(transaction)
                    }

                    STEP_FOUR -> {
                        handlePageFour(transaction)
                    }
                }
            }
        }
    }


    private fun setupDotIndicatorView() {
        binding.dotIndicator.visibility = View.VISIBLE

        binding.dotIndicator.apply {
            // One dot per fragment; the step handlers read fragmentList[0] to [3], so the list
            // needs at least four entries.
            addDots(viewModel.fragmentList.size)
            setIndicatorColorDefault(
                ContextCompat.getColor(
                    context,
                    dotIndicatorColors.first
                )
            )
            setIndicatorColorSelected(
                ContextCompat.getColor(
                    context,
                    dotIndicatorColors.second
                )
            )

            // Starts on the first dot with false, while the step handlers pass true.
            setCurrentDot(0, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with setDisplayAnnotation(false) in onPause, so annotations show only while this
        // tab is resumed.
        viewModel.setDisplayAnnotation(true)

        // These run in the fragment's lifecycleScope, not the view's, and they are launched on
        // each resume and cancelled on pause.
        resumeJob = lifecycleScope.launch {
            // The three children run at the same time; the two listeners suspend for as long as
            // their flows stay open.
            launch { setupNextListener() }
            launch { setupTitleListener() }
            launch { checkProfilePhone() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the reference makes a second pause harmless, and the next resume launches a
        // fresh set.
        resumeJob?.cancel()
        resumeJob = null
        viewModel.setDisplayAnnotation(false)
    }

    /**
     * Acts only while no type is chosen. A missing dismissAction counts as CANCEL, while an
     * unknown string makes valueOf throw IllegalArgumentException. Only CANCEL acts; any other
     * action leaves the request alone.
     */
    private fun checkLaancType(){
        if(viewModel.laancType.value == null) {
            // Reuse an already shown type dialog, otherwise show a new one
            val dialog = childFragmentManager.fragments.filterIsInstance<LaancTypeDialog>().firstOrNull() ?: LaancTypeDialog().also{
                it.show(
                    childFragmentManager,
                    "LaancTypeDialog"
                )
            }

            dialog.setFragmentResultListener(
                "LaancTypeDialog"
            ) { _, bundle ->
                when (LaancDialogDismissAction.valueOf(
                    bundle.getString("dismissAction") ?: "CANCEL"
                )) {
                    LaancDialogDismissAction.CANCEL -> {
                        viewModel.cancelLaancRequest()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume, so reusing a dialog that is still shown keeps duplicates from
     * stacking. A missing validPhone key reads as false and cancels the request, while true moves
     * on to the type check; with a phone already on file the type check runs at once.
     */
    private fun checkProfilePhone() {

        if (viewModel.getProfilePhoneNumber() == null) {
            val dialog = childFragmentManager.fragments.filterIsInstance<LaancPhoneConfirmDialog>().firstOrNull() ?: LaancPhoneConfirmDialog().also {
                it.show(
                    childFragmentManager,
                    "LaancPhoneConfirmDialog"
                )
            }
            dialog.setFragmentResultListener(
                "LaancPhoneConfirmDialog"
            ) { _, bundle ->
                val validPhone = bundle.getBoolean("validPhone")
                Log.d(TAG, "checkProfilePhone: ValidPhone: $validPhone")
                if (!validPhone) {
                    viewModel.cancelLaancRequest()
                } else {
                    checkLaancType()
                }
            }
        } else {
            checkLaancType()
        }
    }

    /**
     * Besides showing page one, this starts the title job that recomputes title and eligibility
     * whenever requested height or ceiling changes.
     */
    private fun handlePageOne(transaction: FragmentTransaction) {
        viewModel.setTitle(getString(R.string.auth_request_title_flight_plan))
        binding.dotIndicator.setCurrentDot(0, true)
        transaction.replace(
            R.id.container,
            viewModel.fragmentList[0]
        ).commitAllowingStateLoss()

        titleListenerJob = lifecycleScope.launch {
            combine(
                viewModel.requestedHeight,
                viewModel.ceiling,
            ) { requestedHeight, ceiling ->
                val title = if (ceiling != 0 && requestedHeight != 0) {
                    if (requestedHeight <= ceiling) {
                        viewModel.setLaancEligible(true)
                        getString(R.string.eligible_for_auto_approval_up_to_ft, ceiling)
                    } else {
                        when (viewModel.laancType.value) {
                            LaancType.Commercial -> {
                                viewModel.setLaancEligible(true)
                                getString(R.string.eligible_for_further_coordination_up_to_400_ft)
                            }
                            LaancType.Recreational -> {
                                viewModel.setLaancEligible(false)
                                getString(R.string.not_eligible_for_authorizations_over_ft, ceiling)
                            }
                            null -> ""
                        }
                    }
                } else {
                    viewModel.setLaancEligible(true)
                    getString(R.string.auth_request_title_flight_plan)
                }
                viewModel.setTitle(title)
            }.collect()
        }
    }

    private fun handlePageTwo(transaction: FragmentTransaction) {
        // Stops the step-one collector so it cannot replace this step's title.
        titleListenerJob?.cancel()
        viewModel.setTitle(getString(R.string.auth_request_title_date_time))
        binding.dotIndicator.setCurrentDot(1, true)
        transaction.replace(
            R.id.container,
            viewModel.fragmentList[1]
        ).commitAllowingStateLoss()
    }

    private fun handlePageThree(transaction: FragmentTransaction) {
        titleListenerJob?.cancel()
        viewModel.setTitle(getString(R.string.pre_check_results))
        binding.dotIndicator.setCurrentDot(2, true)
        transaction.replace(
            R.id.container,
            viewModel.fragmentList[2]
        ).commitAllowingStateLoss()
    }

    private fun handlePageFour(transaction: FragmentTransaction) {
        titleListenerJob?.cancel()
        viewModel.setTitle(getString(R.string.auth_request_title_review_submit))
        binding.dotIndicator.setCurrentDot(3, true)
        transaction.replace(
            R.id.container,
            viewModel.fragmentList[3]
        ).commitAllowingStateLoss()
    }

    /**
     * With six flows, combine passes an untyped array in argument order, so each cast relies on
     * that order, and the List cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun setupNextListener() {
        combine(
            viewModel.hasNext,
            viewModel.requestedHeight,
            viewModel.preCheckLoading,
            viewModel.queuedLaanc,
            viewModel.laancEligible,
            viewModel.submittingLaanc
        ) { values ->
            val hasNext = values[0] as Boolean
            val requestedHeight = values[1] as Int
            val preCheckLoading = values[2] as Boolean
            val queuedLaanc = values[3] as List<EvtalixLaancRequestData?>
            val laancEligible = values[4] as Boolean
            val submittingLaanc = values[5] as Boolean
            // Back stays disabled only while a submission is in progress.
            binding.backBtn.isEnabled = !submittingLaanc
            // Any blocking condition disables the button. Otherwise it is enabled when the view
            // model can submit or a next step exists. For example, height 150, eligible, nothing
            // loading or submitting, no never_authorized entry in the queue, and hasNext false
            // leaves the result to canSubmit().
            binding.nextSubmitBtn.isEnabled = if (
                preCheckLoading
                || requestedHeight == 0
                || !laancEligible
                || queuedLaanc.any { it?.state == "never_authorized" }
                || submittingLaanc
            ) {
                false
            } else {
                viewModel.canSubmit() || hasNext
            }
        }.collect()
    }

    private suspend fun setupTitleListener() {
        viewModel.title.collect {
            // Runs only between resume and pause, so titles emitted while paused show up once the
            // collector restarts.
            binding.header.title.text = it
        }
    }

    companion object {
        private const val TAG = "LaancTabFragment"
        /**
         * These values are what currentPage emits, and each one matches the same index in
         * fragmentList and in the dot indicator.
         */
        const val STEP_ONE = 0
        const val STEP_TWO = 1
        const val STEP_THREE = 2
        const val STEP_FOUR = 3
    }
}
