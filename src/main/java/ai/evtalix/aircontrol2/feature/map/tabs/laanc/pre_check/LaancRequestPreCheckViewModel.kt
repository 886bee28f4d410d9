/*
 * Exposes the repository's queued LAANC requests as a read-only flow and forwards the pre-check
 * and hide-area actions to that repository, each inside viewModelScope so the work is cancelled
 * when the view model is cleared.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check

import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData

import android.app.Application

import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LaancRequestPreCheckViewModel @Inject constructor(
    application: Application,
    private val evtalixLaancRepository: EvtalixLaancRepository
) : ObservableViewModel(application) {

    val authorization: StateFlow<List<EvtalixLaancRequestData?>> = evtalixLaancRepository.queuedLaancRequests

    fun preCheckLaanc() {
        viewModelScope.launch {
            evtalixLaancRepository.checkLaancRequest()
        }
    }

    fun hideRequestedArea() {
        viewModelScope.launch {
            // Copies the current requested area with only its visibility changed, so every other
            // field of the area stays as it was.
            val area = evtalixLaancRepository.requestedArea.value.copy(visible = false)
            evtalixLaancRepository.setRequestedArea(area)
        }
    }
}
