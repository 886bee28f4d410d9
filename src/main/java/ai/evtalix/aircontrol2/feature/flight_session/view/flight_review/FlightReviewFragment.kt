/*
 * Shows the flight records of one session after landing, lets the pilot edit a note per record,
 * choose whether mission progress is complete, and decide whether captured media is downloaded to
 * a device folder, uploaded, or skipped before the session is closed. While the fragment is
 * resumed, setupListeners runs coroutines that feed view model flows into the record list and
 * count. They also derive a FlightReviewState from the selected step, checkboxes, media presence
 * and drone connection, then rebind the complete button and step widget for that state. Button
 * presses end in completeSession, which sends the completion calls once per visit (guarded by
 * hasSentCompleteRequests). It then either navigates back to the airspace map or hands off to
 * FileTransferDialog, whose result navigates back.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.databinding.FragmentFlightReviewBinding
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toUIFlightRecord
import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.FileTransferDialog
import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.model.TransferAction
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.adapters.FlightRecordsAdapter
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.model.FlightReviewState
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.model.OnFlightRecordClicked
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.model.UIFlightRecord
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget.CheckboxType
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget.FlightReviewStepOption
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget.FlightReviewSteps
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget.OnCheckboxChanged
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget.OnInProgressClicked
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget.OnStepChanged
import ai.evtalix.aircontrol2.feature.flight_session.view.select_output_dialog.SelectOutputDialog
import ai.evtalix.aircontrol2.feature.mission.model.MissionStateOptions
import ai.evtalix.aircontrol2.ui.widgets.CancellableActionAlert
import ai.evtalix.aircontrol2.util.ext.showProgress

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

import timber.log.Timber

/**
 * Hilt injects this fragment. The view model comes from viewModels(), so it is scoped to the
 * fragment and survives re-creation of the view.
 */
@AndroidEntryPoint
class FlightReviewFragment : Hilt_FlightReviewFragment() {

    companion object {
        private const val TAG = "FlightReviewFragment"
        /**
         * Milliseconds. Both alert snackbars replace LENGTH_LONG with this value.
         */
        private const val SNACKBAR_DURATION = 5000
    }

    /**
     * User landscape lets the screen flip between the two landscape directions according to the
     * user's rotation setting.
     */
    override fun getScreenOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    internal val viewModel: FlightReviewViewModel by viewModels()
    /**
     * Set in onCreateView. Every listener and collector here touches it, so none of them may run
     * before the view is inflated.
     */
    lateinit var binding: FragmentFlightReviewBinding
    private lateinit var flightRecordsAdapter: FlightRecordsAdapter
    private lateinit var flightReviewSteps: FlightReviewSteps
    /**
     * flightSessionUUID keys both the record query and the session completion request; while it is
     * null, neither is sent.
     */
    private var flightSessionUUID: String? = null
    /**
     * missionId becomes null when there are no arguments or when the caller passed -1.
     */
    private var missionId: Int? = null
    private var missionUUID: String? = null

    /**
     * Holds the latest mission alert so the transfer and completion paths can dismiss it.
     */
    private var snackbar: Snackbar? = null
    /**
     * Parent job of all flow collectors started by setupListeners; onPause cancels it.
     */
    private var listenersJob: Job? = null

    /**
     * Selecting a row only goes through the view model; the list redraws when
     * selectedFlightRecordId emits in setupFlightRecordSourceListener.
     */
    private val onFlightRecordClicked = object :
        OnFlightRecordClicked {
        override fun onClick(item: UIFlightRecord) {
            viewModel.selectFlightRecord(item)
        }

    }

    private val onNoteChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Each edit saves the whole current text as the note of the selected record. With no
        // record selected, the edit is not stored.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val id = viewModel.selectedFlightRecordId.value ?: return
            viewModel.modifyNote(id, s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Widget checkbox and step changes are only forwarded to the view model; this fragment redraws
     * from view model flows, not from these callbacks.
     */
    private val onCheckboxChanged = object : OnCheckboxChanged {
        override fun onChange(checkbox: CheckboxType, checked: Boolean) {
            viewModel.setCheckboxStatus(checkbox, checked)
        }
    }

    private val onStepChanged = object : OnStepChanged {
        override fun onChange(step: FlightReviewStepOption) {
            viewModel.setStepStatus(step)
        }
    }

    private val onInProgressClicked = object : OnInProgressClicked {
        override fun onClick() {
            showMissionMarkedInProgress()
        }
    }

    /**
     * Loads a note into the editor once per event. setText also fires onNoteChangeListener, so the
     * same text is passed back to modifyNote for the selected record. The cursor is placed at the
     * end and focus is cleared.
     */
    private val flightNoteTextEvent = Observer<SingleEvent<String>?> { event ->
        event ?: return@Observer
        event.getContentIfNotHandled()?.let { flightNote ->
            binding.flightNoteEditText.setText(flightNote, TextView.BufferType.EDITABLE)
            binding.flightNoteEditText.setSelection(flightNote.length)
            binding.flightNoteEditText.clearFocus()
        }

    }

    /**
     * Registered as a property initializer because activity result callbacks must be registered
     * before the fragment reaches STARTED. Launches from selectDownloadFolder return here.
     */
    private var selectFolderLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK without a data URI clears the device checkbox and still calls
                // setOutputDirectory(null) below.
                var documentTreeUri = result.data?.data

                if (documentTreeUri == null) {
                    // User didn't select a folder, so we uncheck the download checkbox
                    binding.flightReviewSteps.setDeviceCheckbox(false)
                } else {
                    val contentResolver = requireContext().contentResolver
                    val takeFlags: Int =
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    // Persisting the grant keeps read and write access to the chosen tree across
                    // app restarts, so a cached directory can be reused later.
                    contentResolver.takePersistableUriPermission(documentTreeUri, takeFlags)
                }
                viewModel.setOutputDirectory(documentTreeUri)
            } else {
                // User didn't select a folder, so we uncheck the download checkbox
                binding.flightReviewSteps.setDeviceCheckbox(false)
            }
        }

    /**
     * Opens the folder dialog seeded with the cached output directory. The result listener
     * receives the same directory, as an empty string when none is cached.
     */
    private val selectFolderObserver = Observer<SingleEvent<Unit>> {
        it.getContentIfNotHandled() ?: return@Observer
        val outputDir = viewModel.getCachedOutputDirectory()
        val dialog = SelectOutputDialog(outputDir)
        dialog.show(childFragmentManager, "FileTransferDialog")
        dialog.setFragmentResultListener("SelectOutputDialog", SelectFolderResultListener(this, outputDir.orEmpty()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Screen setup depends on the argument keys session_uuid, mission_uuid and mission_id.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFlightReviewBinding.inflate(inflater, container, false)

        flightReviewSteps = binding.flightReviewSteps
        flightSessionUUID = arguments?.getString("session_uuid", null)
        missionUUID = arguments?.getString("mission_uuid", null)
        // Bundle.getInt gives 0 for a missing key, and only -1 becomes null. So an absent
        // mission_id with arguments present still counts as a mission and opens the mission
        // progress page.
        missionId = arguments?.getInt("mission_id")
        missionId = if (missionId == -1) null else missionId

        // Records are requested only when a session UUID was passed.
        flightSessionUUID?.let {
            viewModel.getFlightLogsBySession(it)
        }
        // The adapter starts empty and the count reads zero, in plural form, until the record flow
        // first emits.
        flightRecordsAdapter = FlightRecordsAdapter(listOf(), onFlightRecordClicked)
        val manager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = flightRecordsAdapter
        setFlightCountText(0)
        binding.flightNoteEditText.addTextChangedListener(onNoteChangeListener)
        binding.flightReviewSteps.onCheckboxChangedListener = onCheckboxChanged
        binding.flightReviewSteps.onStepChanged = onStepChanged
        binding.flightReviewSteps.onInProgressClicked = onInProgressClicked
        // Decide which view to show
        val step =
            if (missionId != null || missionUUID != null) FlightReviewStepOption.MISSION_PROGRESS else FlightReviewStepOption.MEDIA_UPLOAD
        binding.flightReviewSteps.showPage(step)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Observers and collectors start in onResume and both are stopped in onPause, so
        // events that arrive while paused wait in the SingleEvent until the next resume.
        viewModel.setFlightNoteTextEvent.observe(this, flightNoteTextEvent)
        // Fires when the view model requests a folder and opens SelectOutputDialog.
        viewModel.selectFolderEvent.observe(this, selectFolderObserver)
        setupListeners()
    }

    override fun onPause() {
        super.onPause()
        // Removing the same observer instances added in onResume keeps one registration per
        // resume.
        viewModel.setFlightNoteTextEvent.removeObserver(flightNoteTextEvent)
        viewModel.selectFolderEvent.removeObserver(selectFolderObserver)
        // Cancelling the parent job stops all five collectors together.
        listenersJob?.cancel()
        listenersJob = null
    }

    fun setupListeners() {
        // Each call replaces the previous collectors in lifecycleScope, and onPause cancels them,
        // so only one set runs at a time.
        listenersJob?.cancel()
        listenersJob = lifecycleScope.launch {
            launch { setupFlightRecordSourceListener() }
            launch { flightReviewStateController() } // Check the state of media and decide what the correct view to show to controller is.
            launch { flightReviewStateListener() } // Respond to the state of the media to show views
            launch { completingSessionListener() }
            launch {
                // A connected drone checks the device checkbox; a disconnect leaves the checkbox
                // unchanged.
                viewModel.droneConnected.collect { isConnected ->
                    Timber.tag(TAG).i("droneConnected:$isConnected")
                    if (isConnected) {
                        viewModel.setCheckboxStatus(CheckboxType.DEVICE, true)
                    }
                }
            }
        }
    }

    /**
     * combine emits once both flows have emitted and then on every change of either. The UI work
     * happens inside the transform, and collect only drives it. Example: records with ids 3 and 5
     * and selection 5 give two rows with the second marked selected and a plural count text.
     * hasMedia is true when either record has a nonzero video or photo count. With no records the
     * note field is disabled.
     */
    internal suspend fun setupFlightRecordSourceListener() {
        viewModel.flightRecords.combine(viewModel.selectedFlightRecordId) { flightRecords, selectedFlightRecordId ->
            val flightRecords = flightRecords.map {
                it.toUIFlightRecord(it.id == selectedFlightRecordId)
            }
            binding.flightNoteEditText.isEnabled = flightRecords.isNotEmpty()
            updateSources(flightRecords)
            setFlightCountText(flightRecords.size)
            viewModel.setHasMedia(
                flightRecords.any { flightRecord ->
                    flightRecord.videoCaptures != 0 || flightRecord.photoCaptures != 0
                }
            )
        }.collect()
    }

    // RecyclerView list updater
    private fun updateSources(sources: List<UIFlightRecord>) {
        // The whole list is replaced and redrawn on every emission, including a change of
        // selection only.
        flightRecordsAdapter.sources = sources
        flightRecordsAdapter.notifyDataSetChanged()
    }

    /**
     * Only a count of exactly one picks the singular string; zero and larger counts use the
     * plural, with the count as the format argument.
     */
    private fun setFlightCountText(count: Int) {
        val base =
            if (count == 1) R.string.flight_review_count_singular else R.string.flight_review_count_plural
        binding.flightCountText.text = getString(base, count)
    }

    /**
     * Derives the review state from five flows and sets nothing until each has emitted once.
     * Example: step MEDIA_UPLOAD, cloud off, device on, media present and drone connected give
     * DOWNLOAD_UPLOAD_MEDIA; turning device off too gives SKIP_DOWNLOAD_UPLOAD_MEDIA. With no
     * media or no drone the result is NO_MEDIA, whatever the checkboxes say. The MISSION_PROGRESS
     * step ignores the other four inputs.
     */
    internal suspend fun flightReviewStateController() {
        combine(
            viewModel.stepOptionStatus,
            viewModel.cloudCheckboxStatus,
            viewModel.deviceCheckboxStatus,
            viewModel.hasMedia,
            viewModel.droneConnected
        ) { selectedStep, cloudCheckboxChecked, deviceCheckboxChecked, hasMedia, droneConnected ->
            val checkboxesChecked = cloudCheckboxChecked || deviceCheckboxChecked
            when (selectedStep) {
                null -> viewModel.setFlightReviewState(null)

                FlightReviewStepOption.MISSION_PROGRESS -> viewModel.setFlightReviewState(
                    FlightReviewState.MISSION_PROGRESS
                )

                else -> {
                    when {
                        hasMedia && droneConnected -> {
                            when {
                                !checkboxesChecked -> viewModel.setFlightReviewState(
                                    FlightReviewState.SKIP_DOWNLOAD_UPLOAD_MEDIA
                                )

                                else -> viewModel.setFlightReviewState(
                                    FlightReviewState.DOWNLOAD_UPLOAD_MEDIA
                                )
                            }
                        }

                        else -> viewModel.setFlightReviewState(FlightReviewState.NO_MEDIA)
                    }
                }
            }
        }.collect()
    }

    /**
     * Each state sets a new click listener, replacing the previous one. So the state alone decides
     * what the button does: confirm the mission, close the session and leave, or open the transfer
     * dialog.
     */
    internal suspend fun flightReviewStateListener() {
        viewModel.flightReviewState.collect {
            when (it) {
                FlightReviewState.MISSION_PROGRESS -> {
                    binding.completeButton.text = getString(R.string.complete_standard)
                    binding.completeButton.setOnClickListener {
                        showMissionMarkedComplete()
                    }
                    binding.flightReviewSteps.visibility = View.VISIBLE
                }

                // INVISIBLE hides the step widget but keeps its space in the layout.
                FlightReviewState.NO_MEDIA -> {
                    binding.flightReviewSteps.visibility = View.INVISIBLE
                    binding.completeButton.text = getString(R.string.done)
                    binding.completeButton.setOnClickListener {
                        completeSession(navigateAfterComplete = true)
                    }
                }

                FlightReviewState.SKIP_DOWNLOAD_UPLOAD_MEDIA -> {
                    binding.completeButton.text = getString(R.string.done)
                    binding.completeButton.setOnClickListener {
                        completeSession(navigateAfterComplete = true)
                    }
                    binding.flightReviewSteps.visibility = View.VISIBLE
                }

                FlightReviewState.DOWNLOAD_UPLOAD_MEDIA -> {
                    binding.completeButton.text = getString(R.string.start_upload)
                    binding.completeButton.setOnClickListener {
                        showFileTransferDialog()
                    }
                    binding.flightReviewSteps.visibility = View.VISIBLE
                }

                // A null state leaves a button that does nothing when pressed.
                null -> {
                    binding.completeButton.text = getString(R.string.done)
                    binding.completeButton.setOnClickListener { }
                    binding.flightReviewSteps.visibility = View.INVISIBLE
                }
            }
        }
    }

    internal suspend fun completingSessionListener() {
        viewModel.completingSession.collect { isCompleting ->
            // Toggle the complete button progress unless media download/upload is skipped
            if (viewModel.flightReviewState.value == FlightReviewState.NO_MEDIA || viewModel.flightReviewState.value != FlightReviewState.SKIP_DOWNLOAD_UPLOAD_MEDIA) {
                // Disabling the button during completion blocks a second press while the request
                // runs.
                binding.completeButton.isEnabled = !isCompleting
                binding.completeButton.showProgress(isCompleting)
            }
            // Disable Notes changes during async/network operation
            if (flightRecordsAdapter.sources.isNotEmpty()) {
                binding.flightNoteEditText.isEnabled = !isCompleting
            }
        }
    }

    /**
     * Moves to the media upload step at once and offers undo, which returns to the mission
     * progress page. Unlike the completion alert, nothing is recorded in the view model.
     */
    private fun showMissionMarkedInProgress() {
        gotoMediaUploadStep()
        // The snackbar text is empty. Its own view is made transparent and unpadded, and the
        // custom alert view is added to its layout, so only the alert shows.
        snackbar = Snackbar.make(
            binding.snackbarCoordincator, "", BaseTransientBottomBar.LENGTH_LONG
        )
        snackbar?.duration = SNACKBAR_DURATION
        val context = requireContext()
        val cancellableActionAlert = CancellableActionAlert(context)
        snackbar?.view?.setBackgroundColor(Color.TRANSPARENT)
        val layout = snackbar?.view as Snackbar.SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        val backgroundColor =
            cancellableActionAlert.resources.getColor(ai.evtalix.aircontrol2.R.color.yellow)
        val contentColor =
            cancellableActionAlert.resources.getColor(ai.evtalix.aircontrol2.R.color.black)

        val contentMessage = this.getString(R.string.mission_marked_as_in_progress)
        cancellableActionAlert.setContentMessage(contentMessage)

        val undoMessage = this.getString(R.string.undo)
        cancellableActionAlert.setUndoMessage(undoMessage)

        cancellableActionAlert.setPrimaryBackgroundColor(backgroundColor)
        cancellableActionAlert.setContentColor(contentColor)
        cancellableActionAlert.setPrefixIcon(null)

        cancellableActionAlert.setCloseClickListener {
            snackbar?.dismiss()
        }
        cancellableActionAlert.setOnUndoClickListener {
            snackbar?.dismiss()
            gotoMissionProgress()
        }
        layout.addView(cancellableActionAlert)
        snackbar?.show()
    }

    /**
     * Records completion only as a pending flag: completeSession reads sendCompleteRequest and
     * transitions the mission when the session is completed. Undo clears the flag and returns to
     * the mission progress page, so no mission request goes out for an undone choice.
     */
    private fun showMissionMarkedComplete() {
        gotoMediaUploadStep()
        viewModel.setSendCompleteRequest(true)
        snackbar = Snackbar.make(
            binding.snackbarCoordincator, "", BaseTransientBottomBar.LENGTH_LONG
        )
        snackbar?.duration = SNACKBAR_DURATION
        val context = requireContext()
        val cancellableActionAlert = CancellableActionAlert(context)
        snackbar?.view?.setBackgroundColor(Color.TRANSPARENT)
        val layout = snackbar?.view as Snackbar.SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        val backgroundColor =
            cancellableActionAlert.resources.getColor(ai.evtalix.aircontrol2.R.color.green)
        val contentColor =
            cancellableActionAlert.resources.getColor(ai.evtalix.aircontrol2.R.color.white)

        val contentMessage = this.getString(R.string.mission_marked_as_complete)
        cancellableActionAlert.setContentMessage(contentMessage)

        val undoMessage = this.getString(R.string.undo)
        cancellableActionAlert.setUndoMessage(undoMessage)

        cancellableActionAlert.setPrimaryBackgroundColor(backgroundColor)
        cancellableActionAlert.setContentColor(contentColor)
        // The check icon is passed together with the content color, the same white used for the
        // text.
        val prefixIcon = ResourcesCompat.getDrawable(
            cancellableActionAlert.resources,
            ai.evtalix.aircontrol2.R.drawable.baseline_check_24,
            requireContext().theme
        )
        cancellableActionAlert.setPrefixIcon(
            prefixIcon, contentColor
        )

        cancellableActionAlert.setCloseClickListener {
            snackbar?.dismiss()
        }
        cancellableActionAlert.setOnUndoClickListener {
            snackbar?.dismiss()
            viewModel.setSendCompleteRequest(false)
            gotoMissionProgress()
        }

        layout.addView(cancellableActionAlert)
        snackbar?.show()
    }

    /**
     * Opens the system folder picker. The outcome arrives in selectFolderLauncher, which persists
     * the grant or clears the device checkbox.
     */
    fun selectDownloadFolder() {
        val selectFolderIntent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        }
        selectFolderLauncher.launch(selectFolderIntent)
    }

    /**
     * Closes the session first without leaving the screen, then opens the transfer dialog. Leaving
     * waits for the dialog's result.
     */
    private fun showFileTransferDialog() {
        snackbar?.let {
            if (it.isShown) it.dismiss()
        }
        completeSession(false)
        val dialog = FileTransferDialog()
        val bundle = Bundle()
        // Both boxes give BOTH, and cloud alone gives UPLOAD. Every other case, device alone
        // included, gives DOWNLOAD.
        val action = when {
            viewModel.deviceCheckboxStatus.value == true &&
                    viewModel.cloudCheckboxStatus.value == true -> {
                TransferAction.BOTH
            }

            viewModel.cloudCheckboxStatus.value == true -> {
                TransferAction.UPLOAD
            }

            else -> {
                TransferAction.DOWNLOAD
            }
        }

        // Without a chosen folder, the app's internal files directory is the target, passed as a
        // plain path rather than a URI string.
        val outputDirUri = viewModel.outputDirectory.value
        val outputDirPath = if (outputDirUri != null) {
            outputDirUri.toString()
        } else {
            requireContext().filesDir.absolutePath
        }
        bundle.putString("session_uuid", flightSessionUUID)
        bundle.putString("action", action.name)
        bundle.putString("output_location", outputDirPath)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "FileTransferDialog")
        // Any result from the dialog, whatever its bundle holds, returns to the airspace map.
        dialog.setFragmentResultListener("FileTransferDialog") { _, _ ->
            navigateToAirspaceMapFragment()
        }
    }

    private fun gotoMediaUploadStep() {
        binding.flightReviewSteps.showPage(FlightReviewStepOption.MEDIA_UPLOAD)
    }

    private fun gotoMissionProgress() {
        binding.flightReviewSteps.showPage(FlightReviewStepOption.MISSION_PROGRESS)
    }

    /**
     * Only missionUUID is required; missionId is passed along even when null. With no UUID,
     * nothing is sent.
     */
    private suspend fun markMissionAsComplete() {
        val missionId = this.missionId
        val missionUUID = this.missionUUID

        if (missionUUID != null) {
            viewModel.transitionMission(
                missionId, missionUUID, MissionStateOptions.COMPLETED
            )
        }
    }

    /**
     * Runs on the IO dispatcher and switches to Main for view and navigation work.
     * hasSentCompleteRequests makes the session and mission requests go out once per visit, while
     * sendCompleteRequest is cleared on every call. Example: DOWNLOAD_UPLOAD_MEDIA passes false,
     * so the requests are sent and the screen stays for the transfer dialog. NO_MEDIA passes true
     * and leaves after marking the upload as skipped.
     */
    private fun completeSession(navigateAfterComplete: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Update UI
            withContext(Dispatchers.Main) {
                snackbar?.dismiss()
            }
            // Async FlightRecord complete session
            val flightSessionUUID = flightSessionUUID
            if (!viewModel.hasSentCompleteRequests) {
                if (flightSessionUUID != null) {
                    viewModel.completeSession(flightSessionUUID)
                }

                if (viewModel.sendCompleteRequest.value == true) {
                    markMissionAsComplete()
                }

                viewModel.hasSentCompleteRequests = true
            }
            viewModel.setSendCompleteRequest(false)
            // Exit the session
            if (navigateAfterComplete) {
                viewModel.setSkippedMediaUpload(true)
                withContext(Dispatchers.Main) {
                    navigateToAirspaceMapFragment()
                }
            }
        }
    }

    /**
     * Resetting the guard lets the next review send its completion requests. popBackStack with
     * inclusive false leaves the airspace map as the top destination.
     */
    internal fun navigateToAirspaceMapFragment() {
        viewModel.hasSentCompleteRequests = false
        findNavController().popBackStack(R.id.airspaceMapFragment, false)
    }
}
