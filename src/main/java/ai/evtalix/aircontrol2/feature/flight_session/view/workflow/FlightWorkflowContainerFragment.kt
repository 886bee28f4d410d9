/*
 * Shows the pre-flight and post-flight workflow steps as pages of a stepper and moves the user on
 * when the steps run out. pageListener turns each emission of the view model's step list into
 * sorted page configs, rebuilds the pager adapter and jumps to a restored or next unfinished page,
 * while configListener and closeButtonStateListener copy view model state onto titles and buttons.
 * Button taps and hardware back presses are posted to the view model, which answers through
 * gotoPageEvent to move the pager, close pre-flight or advance the flight process. All collectors
 * and that observer run only between onResume and onPause, and the current page survives in the
 * view model and the saved state bundle.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.databinding.FragmentWorkflowContainerBinding
import ai.evtalix.aircontrol2.feature.dji_settings.model.validateHost
import ai.evtalix.aircontrol2.feature.flight_session.FlightProcessState
import ai.evtalix.aircontrol2.feature.flight_session.interfaces.OnPageChangeListener
import ai.evtalix.aircontrol2.feature.flight_session.model.FlightSessionSetupData
import ai.evtalix.aircontrol2.feature.flight_session.model.WorkflowStepUIConfig
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components.StepperAdapter
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.WorkflowErrorFragment
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.WorkflowChecklistHolder
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.WorkflowRiskAssessmentHolder

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FlightWorkflowContainerFragment : Hilt_FlightWorkflowContainerFragment() {

    companion object{
        private const val TAG = "FlightWorkflowContainer"
    }

    override val screenOrientation: Int
        get() = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    private lateinit var binding: FragmentWorkflowContainerBinding
    internal val viewModel: FlightWorkflowContainerViewModel by viewModels()
    private lateinit var adapter: StepperAdapter
    private var pagesListenerJob: Job? = null
    private var listenersJob: Job? = null
    /**
     * Size of the page list last built by pageListener; gotoPage treats any index at or beyond it
     * as the end of the workflow.
     */
    private var pageCount = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentWorkflowContainerBinding.inflate(inflater, container, false)

        // Cleared first so that a view created without saved state starts from the last completed
        // task rather than from a page left in the view model by an earlier view.
        viewModel.lastSavedPage = null
        savedInstanceState?.let {
            viewModel.lastSavedPage = it.getInt("lastSavedPage")
        }

        binding.stepperLayout.setPageChangeListener(onPageChangeListener)

        binding.stepperLayout.nextButton.setOnClickListener {
            // The buttons only post events; the view model decides the target page and replies
            // through gotoPageEvent.
            viewModel.onNextPressed.postValue(SingleEvent(true))
        }
        binding.stepperLayout.previousButton.setOnClickListener {
            viewModel.onBackPressed.postValue(SingleEvent(true))
        }

        // A null session or workflow leaves the title empty.
        binding.workflowTitle.text = (viewModel.profileFlightSession.value as FlightSessionSetupData?)?.workflow?.title

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Collectors and the page observer are attached here and detached in onPause, so pager and
        // navigation changes happen only while the fragment is resumed.
        setupListeners()

        viewModel.gotoPageEvent.observe(this, gotoPageObserver)
    }

    override fun onPause() {
        super.onPause()

        viewModel.gotoPageEvent.removeObserver(gotoPageObserver)

        listenersJob?.cancel()
        listenersJob = null

        // Kept so that if pages emits again after resuming, pageListener returns to this page
        // instead of recomputing it from the last task.
        viewModel.lastSavedPage = viewModel.currentPageNumber.value
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("lastSavedPage", viewModel.currentPageNumber.value)
    }

    private val onPageChangeListener = object : OnPageChangeListener {
        override fun onChange(pageNumber: Int) {
            viewModel.setCurrentPageNumber(pageNumber)
        }
    }

    private val gotoPageObserver = Observer<SingleEvent<Int>?> {
        it?.getContentIfNotHandled()?.let { pageNumber ->
            if (viewModel.currentFlightProcess.value == FlightProcessState.PRE_FLIGHT && pageNumber == -1){
                closePreflight()
            }else {
                gotoPage(pageNumber)
            }
        }
    }

    private fun gotoPage(pageNumber: Int?) {
        pageNumber?.let {
            // With pageCount 3, a request for page 3 advances the flight process, while page 2
            // moves the pager to the last page.
            if (it >= pageCount){
                // no more pages, move to the next step
                gotoNextFlightStep()
            }else {
                binding.stepperLayout.goToPosition(it)
            }
        }
    }

    private fun gotoNextFlightStep() {
        // Only PRE_FLIGHT and POST_FLIGHT advance, setting the new process state before
        // navigating; any other state leaves the screen as it is.
        when (viewModel.currentFlightProcess.value){
            FlightProcessState.PRE_FLIGHT -> {
                viewModel.setCurrentFlightProcess(FlightProcessState.FLIGHT)
                gotoPilot()
            }
            FlightProcessState.POST_FLIGHT -> {
                viewModel.setCurrentFlightProcess(FlightProcessState.FLIGHT_REVIEW)
                gotoFlightReview()
            }
            else -> {}
        }
    }

    private fun setupListeners() {
        // Cancelling the parent job also cancels all four child collectors, including
        // pagesListenerJob, so repeated calls never leave duplicate collectors.
        listenersJob?.cancel()
        listenersJob = lifecycleScope.launch {
            pagesListenerJob = launch { pageListener() }

            launch { configListener() }

            launch { closeButtonStateListener() }

            //process physical button events
            launch { viewModel.physicalButtonEvent.collect {
                it?.let { event ->
                    // only handle events meant for this fragment
                    event.validateHost(this@FlightWorkflowContainerFragment::class){ keyCode ->
                        when (keyCode) {
                            // Only the back key is acted on, posted the same way as the previous
                            // button; other key codes are ignored.
                            KeyEvent.KEYCODE_BACK -> viewModel.onBackPressed.postValue(SingleEvent(true))
                        }
                    }
                }
            }}
        }
    }

    internal suspend fun closeButtonStateListener() {
        viewModel.currentFlightProcess.collect {
            when (it) {
                // During PRE_FLIGHT the close button is shown and wired; in any other state it is
                // disabled by an empty listener and made INVISIBLE, which keeps its layout space.
                FlightProcessState.PRE_FLIGHT -> {
                    binding.closePreflightButton.setOnClickListener {
                        closePreflight()
                    }
                    binding.closePreflightButton.visibility = View.VISIBLE
                }
                else -> {
                    binding.closePreflightButton.setOnClickListener { }
                    binding.closePreflightButton.visibility = View.INVISIBLE
                }
            }
        }
    }

    internal suspend fun configListener() {
        // Each configuration emission overwrites the subtitle and both buttons' label and enabled
        // state.
        viewModel.containerConfiguration.collect {
            binding.workflowStepTitle.text = it.containerSubtitle

            binding.stepperLayout.nextButton.text = it.nextButton.text
            binding.stepperLayout.nextButton.isEnabled = it.nextButton.enabled

            binding.stepperLayout.previousButton.text = it.previousButton.text
            binding.stepperLayout.previousButton.isEnabled = it.previousButton.enabled

        }
    }

    private fun closePreflight() {
        // The cancel event is sent before popping back to the airspace map, which stays on the
        // stack because inclusive is false, and states are reset afterwards.
        viewModel.sendCancelEvent()
        findNavController().popBackStack(R.id.airspaceMapFragment, false)
        viewModel.resetStates()
    }

    private fun gotoPilot() {
        viewModel.resetFormStates()

        // droneReady decides whether the pilot screen opens directly or the aircraft connection
        // screen comes first.
        if (viewModel.droneReady.value){
            findNavController().navigate(R.id.action_flightSessionFragment_to_pilotFragment)
        }else{
            findNavController().navigate(R.id.action_flightSessionFragment_to_connectAircraftFragment)
        }
    }

    private fun gotoFlightReview() {
        val sessionUUID = viewModel.currentFlightSessionUUID.value
        val mission = viewModel.currentMission.value
        // Without a mission the review screen receives mission_id -1 and a null mission_uuid.
        val missionId = mission?.missionId ?: -1
        val missionUUID = mission?.missionUUID
        val bundle = bundleOf(Pair("session_uuid", sessionUUID), Pair("mission_id", missionId), Pair("mission_uuid", missionUUID))
        findNavController().navigate(R.id.action_flightSessionFragment_to_flightReviewFragment, bundle)
    }

    internal suspend fun pageListener() {
        viewModel.pages.collectIndexed { index, it ->

            var pages = if (viewModel.workflowError.value != null){
                listOf(WorkflowStepUIConfig(WorkflowErrorFragment::class.java, null))
            }else {
                // Sorted by section, then by step within a section: steps with priorities (1,2),
                // (1,1), (0,5) become (0,5), (1,1), (1,2). Step types with no holder are dropped.
                it.sortedWith(compareBy({ it.section_priority }, { it.step_priority })).mapNotNull {
                    getPagePerWorkflowType(it)
                }
            }

            pageCount = pages.size

            val gotoPageFirst = if (viewModel.lastSavedPage != null) {
                // if the container has been loaded previously then goto the last saved page
                viewModel.lastSavedPage!!
            }else{
                // if we have completed a workflow step then goto next in the stack
                val lastWorkflowTask = viewModel.getLastWorkflowTask()
                val workflowIds = pages.map {
                    it.data?.id
                }
                // With page ids [a, b, c], a last task b opens page 2 and c opens page 2, since
                // the last page is never exceeded; an unknown task, or the error page whose id is
                // null, opens page 0.
                val workflowIndex = workflowIds.indexOf(lastWorkflowTask)
                if (workflowIndex == -1){
                    0
                }else if (workflowIndex < workflowIds.size -1){
                    workflowIndex + 1
                }else{
                    workflowIndex
                }
            }

            // Only an empty first emission advances the flight process; a later empty emission
            // rebuilds the pager with no pages.
            if (pages.isNullOrEmpty() && index == 0){
                // no pages on the first emission, so go to the next part of the flight session
                gotoNextFlightStep()
            }else {
                // The old adapter is cleared before the new one is set, and the jump to the first
                // page comes only after the new pages exist.
                binding.stepperLayout.clearPagerAdapter()
                adapter = StepperAdapter(childFragmentManager, lifecycle, pages)
                binding.stepperLayout.setPagerAdapter(adapter)
                binding.stepperLayout.goToPosition(gotoPageFirst)
            }
        }
    }

    private fun getPagePerWorkflowType(workflowStep: WorkflowStep): WorkflowStepUIConfig? {
        // Both risk assessment types and both checklist types map to their holder fragments; every
        // other type returns null so pageListener leaves it out.
        return when (workflowStep.type) {
            WorkflowStepType.RISK_ASSESSMENT,
            WorkflowStepType.RISK_ASSESSMENT_CHOICE ->
                WorkflowStepUIConfig(WorkflowRiskAssessmentHolder::class.java, workflowStep)
            WorkflowStepType.CHECKLIST,
            WorkflowStepType.CHECKLIST_CHOICE -> {
                WorkflowStepUIConfig(WorkflowChecklistHolder::class.java, workflowStep)
            }
            else -> null
        }
    }
}
