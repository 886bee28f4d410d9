/*
 * Keeps app-level view and drone settings state (fullscreen, vision positioning, grid overlay
 * mode, maximized pilot view) as StateFlows and carries out custom button actions. executeAction
 * runs on the IO dispatcher, sends each supported action to a toggle method that updates its flow
 * and returns a DroneError or null, and then logs the result. Vision positioning is read from and
 * written to PerceptionManager through callback APIs wrapped as suspend functions. Grid mode lives
 * in shared preferences: setGridMode writes it, and the preference listener re-reads it into the
 * grid flow.
 */
package ai.evtalix.aircontrol2.services.application

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.ui.widgets.dji.grid.GridOverlayWidget
import ai.evtalix.aircontrol2.util.DroneError
import ai.evtalix.aircontrol2.util.LogHelper
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.perception.PerceptionManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DJIApplicationActionsServiceImp(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val sharedPrefsHelper: SharedPreferencesHelper,
) : DJIApplicationActionsService, CustomActionListener, SharedPreferences.OnSharedPreferenceChangeListener {

    private val _fullscreen = MutableStateFlow(false)
    override val fullscreen: StateFlow<Boolean> = _fullscreen

    private val _visionPositioningEnabled = MutableStateFlow(false)
    override val visionPositioningEnabled: StateFlow<Boolean> = _visionPositioningEnabled

    /**
     * Starts true and changes only through setIsMaximized.
     */
    private val _isPilotMaximized = MutableStateFlow(true)
    override val isPilotMaximized: StateFlow<Boolean> = _isPilotMaximized

    companion object {
        private const val TAG = "ApplicationServiceImp"
        private const val GRID_MODE_KEY = "grid_mode"
    }

    // Exposed StateFlow with default "None"
    private val _grid = MutableStateFlow(
        GridOverlayWidget.Mode.valueOf(getGridMode("None"))
    )
    /**
     * The stored name is turned back into a Mode with enum valueOf, which throws
     * IllegalArgumentException if the name matches no constant.
     */
    override val grid: StateFlow<GridOverlayWidget.Mode> = _grid

    /**
     * Registering as a listener lets writes to the grid key reach _grid through
     * onSharedPreferenceChanged.
     */
    init {
        sharedPrefsHelper.addListener(this)
        // Initialize visionPositioningEnabled asynchronously
        coroutineScope.launch(Dispatchers.IO) {
            // The flow reads false until this first read finishes, and a failed read also gives
            // false.
            _visionPositioningEnabled.emit(fetchVisionPositioningEnabled())
        }
    }

    /**
     * Nothing here can fail, so the result is always null.
     */
    override suspend fun toggleFullscreen(): DroneError? {
        _fullscreen.emit(!_fullscreen.value)
        return null
    }

    override suspend fun toggleVisionPositioning(): DroneError? {

        // Reads the aircraft's live state rather than the cached flow. A failed read counts as
        // false, so the toggle then tries to enable.
        val currentState = fetchVisionPositioningEnabled()
        val newState = !currentState
        val success = setVisionPositioningEnabled(newState)

        // Update the StateFlow on success
        if (success) {
            // On failure the flow keeps its old value.
            _visionPositioningEnabled.emit(newState)
        }

        // Example: with current true, newState is false; success picks vision_positioning_disabled
        // and failure picks vision_positioning_disabled_failure.
        val messageId = if (success) {
            if (newState) {
                R.string.vision_positioning_enabled
            } else {
                R.string.vision_positioning_disabled
            }
        } else {
            if (newState) {
                R.string.vision_positioning_enabled_failure
            } else {
                R.string.vision_positioning_disabled_failure
            }
        }
        val message = context.getString(messageId)
        // Toasts must be shown on the main thread, and executeAction calls this from IO.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        // Return DroneError if the operation failed
        return if (!success) {
            // The same localized failure text becomes the error message.
            DroneError(message)
        } else {
            null
        }
    }


    override fun executeAction(action: CustomButtonAction) {
        coroutineScope.launch(Dispatchers.IO) {
            var error: DroneError? = null
            // Any other action does nothing and is logged with a null error.
            when (action) {
                CustomButtonAction.FullScreenMode -> error = toggleFullscreen()
                CustomButtonAction.EnableDisableVisionPositioning -> error = toggleVisionPositioning()
                else -> {}
            }
            LogHelper.logAction(action, error)
        }
    }

    private suspend fun fetchVisionPositioningEnabled(): Boolean {
        // Bridges the callback into a suspend call. The isActive check skips resuming a
        // continuation that has been cancelled. A null result is read as false.
        return suspendCancellableCoroutine { continuation ->
            PerceptionManager.getInstance().getVisionPositioningEnabled(object :
                CommonCallbacks.CompletionCallbackWithParam<Boolean> {
                override fun onSuccess(results: Boolean?) {
                    if (continuation.isActive) continuation.resume(results ?: false)
                }

                override fun onFailure(error: IDJIError) {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
    }

    /**
     * Gives true on success and false on failure; the IDJIError is dropped.
     */
    private suspend fun setVisionPositioningEnabled(enabled: Boolean): Boolean {
        return suspendCancellableCoroutine { continuation ->
            PerceptionManager.getInstance().setVisionPositioningEnabled(enabled,
                object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    if (continuation.isActive) continuation.resume(true)
                }

                override fun onFailure(error: IDJIError) {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
    }

    // Save grid mode
    override fun setGridMode(mode: GridOverlayWidget.Mode) {
        // Only the mode name is stored; _grid changes later, when the preference listener fires.
        sharedPrefsHelper.saveObject(GRID_MODE_KEY, mode.name)
    }

    // Listen for changes from SharedPreferences
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == GRID_MODE_KEY) {
            val newMode = GridOverlayWidget.Mode.valueOf(getGridMode("None"))
            _grid.value = newMode
        }
    }

    // Helper function to fetch the saved grid mode
    private fun getGridMode(defaultMode: String): String {
        // String::class.java tells the helper what type to read back.
        return sharedPrefsHelper.getObject(GRID_MODE_KEY, defaultMode, String::class.java)
    }

    override fun setIsMaximized(value: Boolean) {
        _isPilotMaximized.value = value
    }

}
