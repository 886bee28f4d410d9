package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.dji_settings.model.ButtonEvent
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.model.FlightReviewState
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.model.UIFlightRecord
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget.CheckboxType
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget.FlightReviewStepOption
import ai.evtalix.aircontrol2.feature.log.repository.LogRepository
import ai.evtalix.aircontrol2.feature.log.room.LogEntity
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.login.model.AccountData
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepository
import ai.evtalix.aircontrol2.feature.mission.model.MissionStateOptions
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * I handle all data transactions for the flow of flying.
 * Data: This class holds all the logic to
 * update the mission state,
 * select a flight record to modify the note or status,
 * select a checkbox option to upload the flight data,
 * modify the outputDirectoryKey of an already selected session, and
 * complete the open session.
 * This class posts changes to state flow to its respective data streams that
 * my respective fragments will make changes based on.
 *
 */
class FlightReviewViewModel @Inject constructor(
    private val logRepository: LogRepository,
    private val missionRepository: EvtalixMissionRepository,
    private val flightSessionRepository: FlightSessionRepository,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val sharedPrefs: SharedPreferencesHelper,
    private val djiManager: DJIManager,
    private val djiCustomButtonService: DJICustomButtonService,
) : ViewModel() {
    companion object {
        private const val TAG = "FlightReviewViewModel"
    }

    //Variable to prevent the complete request to the cloud to be sent multiple times
    var hasSentCompleteRequests = false

    /**
     * This is exposed directly from the button service. This class holds no separate copy of the
     * event.
     */
    val physicalButtonEvent: StateFlow<SingleEvent<ButtonEvent>?> = djiCustomButtonService.physicalButtonEvent

    /**
     * This is read once at construction. Unlike outputDirectoryKey, it does not follow later
     * account emissions.
     */
    val accountData: AccountData? = evtalixAccountRepository.accountData.value

    var outputDirectoryKey = "MEDIA_DIRECTORY"

    private val _flightRecords = MutableStateFlow(emptyList<LogEntity>())
    val flightRecords: StateFlow<List<LogEntity>> = _flightRecords

    private val _selectedFlightRecordId = MutableStateFlow<String?>(null)
    val selectedFlightRecordId: StateFlow<String?> = _selectedFlightRecordId

    private val _deviceCheckboxStatus = MutableStateFlow(false)
    val deviceCheckboxStatus: StateFlow<Boolean> = _deviceCheckboxStatus

    private val _stepOptionStatus = MutableStateFlow<FlightReviewStepOption?>(null)
    val stepOptionStatus: StateFlow<FlightReviewStepOption?> = _stepOptionStatus

    private val _cloudCheckboxStatus = MutableStateFlow(false)
    val cloudCheckboxStatus: StateFlow<Boolean> = _cloudCheckboxStatus

    //Checking if the completion logs has media
    private val _hasMedia = MutableStateFlow(false)
    val hasMedia: StateFlow<Boolean> = _hasMedia

    val setFlightNoteTextEvent = MutableLiveData<SingleEvent<String>?>(null)

    //Modifying the map to include flight ID and flight note
    private val flightRecordToNoteMap = mutableMapOf<String, String>()

    //Updating the fragment depending on the user's interaction from within the flight review section
    private val _flightReviewState = MutableStateFlow<FlightReviewState?>(null)
    val flightReviewState: StateFlow<FlightReviewState?> = _flightReviewState

    val selectFolderEvent = MutableLiveData<SingleEvent<Unit>>()

    private val _outputDirectory = MutableStateFlow<Uri?>(null)
    val outputDirectory: StateFlow<Uri?>  = _outputDirectory

    private val _completingSession = MutableStateFlow(false)
    val completingSession: StateFlow<Boolean> = _completingSession

    //getting the drone's connecting state
    val droneConnected: StateFlow<Boolean> = djiManager.droneConnected

    /**
     * This flag is set only through setSendCompleteRequest. It is separate from
     * hasSentCompleteRequests, which is a plain field.
     */
    private val _sendCompleteRequest = MutableStateFlow(false)
    val sendCompleteRequest: StateFlow<Boolean> = _sendCompleteRequest

    init {
        viewModelScope.launch {
            // The key is built from the base key once per account emission, not appended to repeatedly
            val baseKey = outputDirectoryKey
            evtalixAccountRepository.accountData.collect {
                // Saved and cached directories are read and written under whatever key holds at
                // call time. A directory saved for one account is therefore not returned after the
                // account changes.
                outputDirectoryKey = "${baseKey}_${it?.accountId}_${it?.profileId}"
            }
        }
    }

    /*Reads all the collected information from this session record
    and stores it in a list of flight records */
    fun getFlightLogsBySession(uuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val results = logRepository.getLogsBySession(uuid)
            // Only the first record is auto-selected, and only when nothing is selected yet. A
            // reload keeps the user's current choice. An empty result leaves the selection null.
            if (_selectedFlightRecordId.value == null && results.isNotEmpty()) {
                _selectedFlightRecordId.value = results.first().id
            }
            // The selection is set before the list is published. Observers of the list therefore
            // already see a selected id.
            _flightRecords.value = results
        }
    }

    //flight record list is on click
    // Sets the UUID of the open flight record on toggle.
    fun selectFlightRecord(item: UIFlightRecord){
        val flightRecordId = item.flightId
        _selectedFlightRecordId.value = flightRecordId
        // A flight with no stored note yields an empty string, so the note field is cleared rather
        // than keeping the previous flight's text.
        val flightNote = getFlightNote(flightRecordId) ?: ""

        // This uses postValue, so the note event may arrive after the selection state has already
        // changed.
        setFlightNoteTextEvent.postValue(SingleEvent(flightNote))
    }

    // I allow the UI to choose which flight record gets the note.
    fun modifyNote(flightId: String, note: String) {
        // A later note for the same flight replaces the earlier one. Only flights with an entry
        // here are passed on when the session completes.
        flightRecordToNoteMap[flightId] = note
    }

    //I keep my notes in a map for quick access.
    private fun getFlightNote(flightId: String) = flightRecordToNoteMap[flightId]

    //defining which fragment to display depending on the checkbox status
    //passes in checkboxType object, controlled by other class
    fun setCheckboxStatus(checkboxType: CheckboxType, status: Boolean) {
        //now we are going ot check the status of the checkbox coming in and based on that,
        // we are going to update the status of the checkbox in our data structure
        when(checkboxType) {
            // if the type is cloud, we are going to emit this checkbox with this status
            CheckboxType.CLOUD -> _cloudCheckboxStatus.value = status
            CheckboxType.DEVICE -> {
                // every time opening device checkbox, we are going to have to choose a folder again
                // checks current status of checkbox and checks if the user just checked the box
                if (deviceCheckboxStatus.value != status && status) {
                    selectFolderEvent.postValue(SingleEvent(Unit))
                }
                // The status is stored after the comparison above. Storing it first would make the
                // change check always see equal values.
                _deviceCheckboxStatus.value = status
            }
            else -> { } // needed for when statements
        }
    }

    //Selecting which fragment to display. It's for navigation purposes
    fun setHasMedia(value: Boolean) { _hasMedia.value = value }

    //the step option is the animated header circle that changes in predefined steps
    fun setStepStatus(step: FlightReviewStepOption) {
        _stepOptionStatus.value = step
    }

    /**
     * A null state is accepted, and observers receive it like any other value.
     */
    fun setFlightReviewState(state: FlightReviewState?) {
        _flightReviewState.value = state
    }

    //Setting the output where the data will be saved
    fun setOutputDirectory(path: Uri?) {
        _outputDirectory.value = path
        // The directory is persisted under the current outputDirectoryKey. A null path stores a
        // null string under that key.
        saveOutputDirectory(path)
    }

    /**
     * The mission id, UUID and state are passed to the repository unchanged, nulls included.
     */
    suspend fun transitionMission(missionId: Int?, missionUUID: String?, state: MissionStateOptions) {
        missionRepository.transitionMissionState(missionId, missionUUID, state)
    }

    //Completing the sessions by mapping the notes
    //Switches loading state to let user know
    suspend fun completeSession(sessionUUID: String?) {
        // The loading flag is set before the repository call. It returns to false only when
        // completeSession returns normally.
        _completingSession.emit(true)
        // The whole note map is handed over at this point. Notes added after this call are not
        // included.
        flightSessionRepository.completeSession(sessionUUID, flightRecordToNoteMap)
        _completingSession.emit(false)
    }

    fun setSendCompleteRequest(value: Boolean) {
        _sendCompleteRequest.value = value
    }

    /**
     * Last saved loc.
     */
    fun getCachedOutputDirectory() = sharedPrefs.getString(outputDirectoryKey, null)

    /**
     * Cache the loc. This will remember it for the next flight
     * (across sessions)
     */
    private fun saveOutputDirectory(uri: Uri?) = sharedPrefs.putString(outputDirectoryKey, uri?.toString())

    /**
     * Sets the skipped status in the database.
     * This is true when the user decides to skip the upload on the file page.
     */
    fun setSkippedMediaUpload(skipped: Boolean) {
        // Applies the status to every record of the session
        viewModelScope.launch(Dispatchers.IO) {
            // This iterates the list as it stands when the coroutine runs. Records loaded
            // afterwards keep their earlier skipped status.
            _flightRecords.value.forEach {
                // Each record is updated in its own call, one after another, on the IO dispatcher.
                logRepository.updateSkippedMediaStatus(it.id, skipped)
            }
        }
    }
}
