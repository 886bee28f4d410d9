/*
 * Hilt-built view model for the camera settings screen. It passes state flows from the camera
 * manager, the settings repository and the application actions service through to the UI, and
 * sends user actions back to those same collaborators. Settings-page navigation goes to the
 * repository, grid mode goes to the actions service, and camera toggles, watermark edits, reset,
 * format and folder creation go to djiManager.cameraManager. Only reset and format are launched as
 * coroutines; every other call runs on the caller's thread.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.view

import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.camera_settings.model.DJICameraSetting
import ai.evtalix.aircontrol2.feature.camera_settings.repository.CameraSettingsRepository
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.services.application.DJIApplicationActionsService
import ai.evtalix.aircontrol2.ui.widgets.dji.grid.GridOverlayWidget

import android.app.Application

import androidx.lifecycle.viewModelScope

import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.CameraType
import dji.sdk.keyvalue.value.camera.PhotoFileFormat
import dji.sdk.keyvalue.value.camera.PhotoRatio
import dji.sdk.keyvalue.value.camera.VideoFileFormat
import dji.sdk.keyvalue.value.camera.WatermarkDisplayContentSettings
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ControlLocation

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CameraViewModel @Inject constructor(
    application: Application,
    private val djiManager: DJIManager,
    private val cameraSettingsRepository: CameraSettingsRepository,
    private val djiApplicationActionsService: DJIApplicationActionsService
) : ObservableViewModel(application) {

    /**
     * Each flow property is read from its source once, when the view model is constructed, and
     * stored as is, with no mapping or copying. The UI therefore collects whatever flow the source
     * returned at that moment.
     */
    val imageFormat: StateFlow<PhotoFileFormat> = djiManager.cameraManager.imageFormat

    val imageRatio: StateFlow<PhotoRatio> = djiManager.cameraManager.imageRatio

    val videoFormat: StateFlow<VideoFileFormat> = djiManager.cameraManager.videoFormat

    /**
     * The current and disabled settings come from the repository that navigate and navigateBack
     * write to, so screen navigation state lives there and not in this class.
     */
    val currentSetting: StateFlow<DJICameraSetting> = cameraSettingsRepository.currentSetting

    val disabledSettings: StateFlow<List<DJICameraSetting>> = cameraSettingsRepository.disabledSettings

    val videoCaptionEnabled: StateFlow<Boolean> = djiManager.cameraManager.videoCaptionEnabled

    val mechanicalShutterEnabled: StateFlow<Boolean> = djiManager.cameraManager.mechanicalShutterEnabled

    /**
     * This flow is separate from isMechanicalSupported below, which computes support for types the
     * caller passes in rather than reading the cameraType and lensType flows here.
     */
    val mechanicalShutterSupported: StateFlow<Boolean> = djiManager.cameraManager.mechanicalShutterSupported

    val ledsOffWhileShooting: StateFlow<Boolean> = djiManager.cameraManager.ledsOffWhileShooting

    val lockGimbalWhileShooting: StateFlow<Boolean> = djiManager.cameraManager.lockGimbalWhileShooting

    val watermarkEnabled: StateFlow<Boolean> = djiManager.cameraManager.watermarkSettingsEnabled

    val watermarkContent: StateFlow<WatermarkDisplayContentSettings> = djiManager.cameraManager.watermarkContent

    val watermarkCustomText: StateFlow<String> = djiManager.cameraManager.watermarkCustomText

    val cameraType: StateFlow<CameraType> = djiManager.cameraManager.cameraType

    /**
     * Grid mode is read from and written to djiApplicationActionsService, not the camera manager,
     * so it is held outside the camera state.
     */
    val grid: StateFlow<GridOverlayWidget.Mode> = djiApplicationActionsService.grid

    val lensType: StateFlow<CameraLensType> = djiManager.cameraManager.lensType

    val cameraMode: StateFlow<CameraMode> = djiManager.cameraManager.cameraMode

    fun navigateBack() {
        cameraSettingsRepository.onNavigateBack()
    }

    fun navigate(setting: DJICameraSetting) {
        cameraSettingsRepository.navigate(setting)
    }

    fun toggleVideoCaption() {
        djiManager.cameraManager.toggleVideoCaption()
    }

    fun toggleMechanicalEnabled() {
        djiManager.cameraManager.toggleMechanicalEnabled()
    }

    fun toggleLedsOffWhileShooting() {
        djiManager.cameraManager.toggleLedsOffWhileShooting()
    }

    fun toggleLockGimbalWhileShooting() {
        djiManager.cameraManager.toggleLockGimbalWhileShooting()
    }

    fun toggleWatermarkEnabled() {
        djiManager.cameraManager.toggleWatermarkEnabled()
    }

    /**
     * Arguments are forwarded by name, so the caller decides which camera and lens are checked,
     * for example the current values it collected from cameraType and lensType.
     */
    fun isMechanicalSupported(cameraType: CameraType, lensType: CameraLensType): Boolean {
        return djiManager.cameraManager.isMechanicalSupported(
            cameraType = cameraType,
            lensType = lensType
        )
    }

    /**
     * Every parameter defaults to null, so callers name only the fields they change. For example,
     * updateWaterMarkSettings(date = true) forwards date as true and all six other fields as null.
     */
    fun updateWaterMarkSettings(
        model: Boolean? = null,
        sn: Boolean? = null,
        date: Boolean? = null,
        coordinates: Boolean? = null,
        customTextEnabled: Boolean? = null,
        customText: String? = null,
        position: ControlLocation? = null
    ) {
        djiManager.cameraManager.updateWaterMarkSettings(
            model = model,
            sn = sn,
            date = date,
            coordinates = coordinates,
            customTextEnabled = customTextEnabled,
            customText = customText,
            position = position
        )
    }

    /**
     * Launched in viewModelScope on Dispatchers.IO, so this returns at once and the work is
     * cancelled if the view model is cleared. No result or error is reported back to the caller
     * here.
     */
    fun resetCameraSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            djiManager.cameraManager.resetCameraSettings()
        }
    }

    /**
     * Follows the same launch pattern as resetCameraSettings: fire-and-forget on the IO
     * dispatcher, scoped to this view model's lifetime.
     */
    fun formatSdCard() {
        viewModelScope.launch(Dispatchers.IO) {
            djiManager.cameraManager.formatStorage()
        }
    }

    fun setGridType(type: GridOverlayWidget.Mode) {
        djiApplicationActionsService.setGridMode(type)
    }

    /**
     * Unlike reset and format, this call is made directly on the caller's thread, with the name
     * passed through unchanged.
     */
    fun createFolder(name: String) {
        djiManager.cameraManager.createFolder(name)
    }
}
