package ai.evtalix.aircontrol2.feature.map.tabs.laanc.date_time

import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository
import android.app.Application
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A view model that collects all the inputs a user must make before
 * they can submit a LAANC request, which includes selecting a start date + time and a duration
 */
class LaancRequestDateTimeViewModel @Inject constructor(application: Application, private val evtalixLaancRepository: EvtalixLaancRepository) : ObservableViewModel(application) {

    /**
     * Mirrors the repository's flow directly, so every screen sharing the repository sees the same
     * selected start time.
     */
    val startDateTime: StateFlow<Long?> = evtalixLaancRepository.requestedStartDateTime

    val duration: StateFlow<Long> = evtalixLaancRepository.requestedDuration

    /**
     * A null value is passed through unchanged to the repository rather than being rejected here.
     */
    fun setDateTime(dateTimeLong: Long?) {
        viewModelScope.launch {
            evtalixLaancRepository.setRequestedStartDateTime(dateTimeLong)

        }
    }

    /**
     * Like setDateTime, the write runs in viewModelScope, so it is dropped if the view model is
     * cleared before it starts.
     */
    fun setDuration(duration: Long) {
        viewModelScope.launch {
            evtalixLaancRepository.setRequestedDuration(duration)
        }
    }

    fun clearQueuedLaanc() {
        evtalixLaancRepository.clearQueuedLaanc()
    }

    /**
     * Reads the repository's current area and writes back a copy with isAuthorized set, leaving
     * every other field of the area as it was.
     */
    public fun showRequestedArea() {
        viewModelScope.launch {
            // copy the current area and mark it as authorized
            val area = evtalixLaancRepository.requestedArea.value.copy(isAuthorized = true)
            evtalixLaancRepository.setRequestedArea(area)
        }
    }

    companion object {
        const val TAG = "LaancRequestDateTimeViewModel"
    }
}
