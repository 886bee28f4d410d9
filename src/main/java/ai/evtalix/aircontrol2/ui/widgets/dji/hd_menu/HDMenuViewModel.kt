package ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.pilot.model.StreamCamera
import ai.evtalix.aircontrol2.feature.pilot.model.StreamType
import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStore
import ai.evtalix.aircontrol2.managers.DJIManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The HD menu's stream source: the stream type and aircraft camera chosen here are kept in the
 * [StreamingDataStore], from which the livestream reads them; the choices offered come from the
 * aircraft's camera manager.
 */
@HiltViewModel
class HDMenuViewModel @Inject constructor(
    private val streamingDataStore: StreamingDataStore,
    evtalixAccountRepository: EvtalixAccountRepository,
    djiManager: DJIManager
) : ViewModel() {

    val streamModes: List<StreamType> = djiManager.cameraManager.getAvailableStreamModes()
    val streamType = streamingDataStore.streamType

    val cameraStreams = djiManager.cameraManager.availableCameraStreams
    val streamCamera = streamingDataStore.aircraftCamera

    val currentRoom = evtalixAccountRepository.currentRoom

    fun setStreamType(streamType: StreamType) {
        viewModelScope.launch {
            streamingDataStore.setStreamType(streamType)
        }
    }

    fun setStreamCamera(streamCamera: StreamCamera) {
        viewModelScope.launch {
            streamingDataStore.setAircraftCamera(streamCamera)
        }
    }
}
