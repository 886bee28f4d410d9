/*
 * Writes the LAANC type dialog's choices into the shared repository. Both methods return at once
 * and make their repository calls in coroutines on viewModelScope, so the writes finish after the
 * call returns.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.type

import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.LaancType
import android.app.Application
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch

class LaancTypeViewModel @Inject constructor(
    application: Application,
    private val evtalixLaancRepository: EvtalixLaancRepository,
) : ObservableViewModel(application) {

    fun clearSavedValues() {
        viewModelScope.launch {
            evtalixLaancRepository.setRequestedStartDateTime(null)
            // A zero duration is the reset value that goes with the null start time.
            evtalixLaancRepository.setRequestedDuration(0L)
        }
    }

    fun onSetType(type: LaancType) {
        viewModelScope.launch {
            evtalixLaancRepository.setLaancType(type)
        }
    }
}
