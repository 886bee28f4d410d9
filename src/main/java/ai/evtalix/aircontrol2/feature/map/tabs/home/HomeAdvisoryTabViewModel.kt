/*
 * Passes expand and collapse requests for advisory rows to the shared airspace repository, so the
 * view model itself holds no expansion state.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.home

import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class HomeAdvisoryTabViewModel @Inject constructor(
    private val airspaceRepository: EvtalixAirspaceRepository
) : ViewModel() {
    fun toggleExpanded(position: Int) {
        // Runs on Dispatchers.Default under viewModelScope, so the call returns at once and a
        // pending toggle is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            airspaceRepository.toggleExpanded(position)
        }
    }
}
