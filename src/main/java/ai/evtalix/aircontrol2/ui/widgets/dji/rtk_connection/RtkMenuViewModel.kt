/*
 * Lets the UI add or remove RTK as an exempt module of the LDM manager on the injected DJIManager.
 * Each call starts a fire-and-forget coroutine on Dispatchers.IO in viewModelScope, so it returns
 * no result and is cancelled when the ViewModel is cleared.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection

import ai.evtalix.aircontrol2.managers.DJIManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dji.v5.common.ldm.LDMExemptModule
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RtkMenuViewModel @Inject constructor(
    private val djiManager: DJIManager
): ViewModel(
) {

    fun addRTKExemption() {
        // Each call is a separate launch on a thread pool, so a quick add followed by a remove may
        // reach the manager in either order.
        viewModelScope.launch(Dispatchers.IO) {
            djiManager.ldmManager.addExemptModule(LDMExemptModule.RTK)
        }
    }

    fun removeRTKExemption() {
        viewModelScope.launch(Dispatchers.IO) {
            djiManager.ldmManager.removeExemptModule(LDMExemptModule.RTK)
        }
    }

}
