/*
 * Exposes the remote controller's control mode to the UI: setting runs on the IO dispatcher and
 * reports success through a callback, and reading suspends until the rc manager answers.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.joystick

import ai.evtalix.aircontrol2.managers.DJIManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dji.sdk.keyvalue.value.remotecontroller.ControlMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JoystickModeViewModel @Inject constructor(private val djiManager: DJIManager) : ViewModel()  {
    var currentMode: ControlMode? = null;

    fun setControlMode(mode: ControlMode, callback: (success: Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The callback runs on the IO thread, so callers that touch views must post back to
            // the main thread themselves.
            callback(djiManager.rcManager.setControlMode(mode));
        }
    }

    suspend fun getControlMode(): ControlMode? {
        return djiManager.rcManager.getControlMode();
    }
}
