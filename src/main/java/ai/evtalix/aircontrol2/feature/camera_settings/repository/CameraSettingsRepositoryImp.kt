/*
 * Holds camera settings navigation state in two state flows and keeps it in line with the camera
 * mode. An init-time coroutine collects the mode. On each mode it moves the current setting off
 * screens that the mode disables, then publishes the new disabled list. navigate and
 * onNavigateBack emit on the same scope through launch, so a read made right after either call may
 * still return the old setting.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.repository

import ai.evtalix.aircontrol2.feature.camera_settings.model.DJICameraSetting
import ai.evtalix.aircontrol2.managers.DJIManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A [CameraSettingsRepository] implementation that collects the camera mode from the [DJIManager]
 * when instantiated and updates the current and disabled [DJICameraSetting]s accordingly.
 */
class CameraSettingsRepositoryImp(

    private val djiManager: DJIManager

) : CameraSettingsRepository {

    /**
     * Runs the mode collector and every emit from navigate and onNavigateBack; SupervisorJob keeps
     * one failing child from cancelling its siblings.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Stays Image until the collector handles the first mode.
     */
    private val _currentSetting = MutableStateFlow(DJICameraSetting.Image)

    override val currentSetting: StateFlow<DJICameraSetting>
        get() = _currentSetting

    /**
     * Starts empty, so navigate blocks nothing until a mode arrives.
     */
    private val _disabledSettings = MutableStateFlow<List<DJICameraSetting>>(emptyList())

    override val disabledSettings: StateFlow<List<DJICameraSetting>>
        get() = _disabledSettings

    init {
        coroutineScope.launch {
            djiManager.cameraManager.cameraMode.collect { mode ->
                when {
                    // In photo mode, Video and its nested SaveVideo fall back to Image, and other
                    // screens stay as they are. For example, if SaveVideo is current when the mode
                    // becomes photo, the current setting becomes Image.
                    mode.isPhotoMode() -> {
                        when (_currentSetting.value) {
                            DJICameraSetting.Video, DJICameraSetting.SaveVideo ->
                                _currentSetting.emit(DJICameraSetting.Image)
                            else ->
                                Unit
                        }
                        _disabledSettings.emit(listOf(DJICameraSetting.Video))
                    }
                    // This mirrors the photo case: Image and SavePhoto fall back to Video.
                    mode.isVideoMode() -> {
                        when (_currentSetting.value) {
                            DJICameraSetting.Image, DJICameraSetting.SavePhoto ->
                                _currentSetting.emit(DJICameraSetting.Video)
                            else ->
                                Unit
                        }
                        _disabledSettings.emit(listOf(DJICameraSetting.Image))
                    }
                    else -> {
                        // When the mode is neither photo nor video, any of these four screens
                        // falls back to Common, and both Image and Video become disabled.
                        when (_currentSetting.value) {
                            DJICameraSetting.Video, DJICameraSetting.SaveVideo,
                            DJICameraSetting.Image, DJICameraSetting.SavePhoto ->
                                _currentSetting.emit(DJICameraSetting.Common)
                            else ->
                                Unit
                        }
                        _disabledSettings.emit(listOf(DJICameraSetting.Video, DJICameraSetting.Image))
                    }
                }
            }
        }
    }

    override fun navigate(setting: DJICameraSetting) {
        // A disabled setting is dropped at once. The disabled list only ever holds Image or Video,
        // so this check never blocks a nested screen.
        if (_disabledSettings.value.contains(setting)) return
        coroutineScope.launch {
            _currentSetting.emit(setting)
        }
    }

    override fun onNavigateBack() {
        // Maps each nested screen to its parent. Top-level screens hit else and return without
        // emitting, so back from Common, Image or Video does nothing.
        val newSetting = when (_currentSetting.value) {
            DJICameraSetting.NightMode,
            DJICameraSetting.CustomizeTimestamp,
            DJICameraSetting.LaserModule,
            DJICameraSetting.Grid ->
                DJICameraSetting.Common
            DJICameraSetting.SavePhoto,
            DJICameraSetting.ImageFormat ->
                DJICameraSetting.Image
            DJICameraSetting.SaveVideo ->
                DJICameraSetting.Video
            else ->
                return
        }
        coroutineScope.launch {
            _currentSetting.emit(newSetting)
        }
    }
}
