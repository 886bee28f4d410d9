/*
 * Holds the main screen's state and starts work as soon as it is created. It clears the aircraft
 * media cache on the IO dispatcher, queues the upgrade launch prompt if there is one, and
 * publishes the whitelisted applications. The whitelist is published as a one-shot event through a
 * StateFlow. After that, the UI triggers button events, location tracking and logout through its
 * methods. Each of these calls is passed to the injected service or repository. Several services
 * are public so that bound views can reach them directly.
 */
package ai.evtalix.aircontrol2

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.dji_settings.model.ButtonEvent
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository
import ai.evtalix.aircontrol2.feature.warranty.WarrantyChecker
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.prompt_queue.PromptQueue
import ai.evtalix.aircontrol2.managers.whitelist.WhitelistManager
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaService
import ai.evtalix.aircontrol2.services.dialog.DialogService
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.upgrade.UpgradeService

import android.app.Application

import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val application: Application,
    val manager: DJIManager,
    val dialogService: DialogService,
    val promptQueue: PromptQueue,
    val aircraftMediaService: AircraftMediaService,
    val djiCustomButtonService: DJICustomButtonService,
    val whitelistManager: WhitelistManager,
    val upgradeService: UpgradeService,
    val warrantyChecker: WarrantyChecker,
    private val manualFlightRepository: ManualFlightRepository,
    private val locationService: LocationService,
    private val evtalixAccountRepository: EvtalixAccountRepository,
) : ObservableViewModel(application) {

    /**
     * Starts as null until the init block emits. Wrapping the list in SingleEvent lets a collector
     * consume it once, even though the StateFlow replays its latest value to new collectors.
     */
    private val _whiteListEvent = MutableStateFlow<SingleEvent<List<String>>?>(null)
    val whiteListEvent: StateFlow<SingleEvent<List<String>>?> = _whiteListEvent

    /**
     * Exposes the account repository's refresh-expired event as it is, so the UI can react, for
     * example by calling logout.
     */
    val refreshExpired = evtalixAccountRepository.refreshExpiredEvent

    init {
        // Cache clearing is file or database work, so it runs on Dispatchers.IO and does not block
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            aircraftMediaService.clearCache()
        }

        // Passes true to getLaunchPromptEvent. The prompt is queued only when the call returns an
        // event; a null result queues nothing.
        viewModelScope.launch {
            val event = upgradeService.getLaunchPromptEvent(true)
            event?.let {
                promptQueue.addPromptToQueue(it)
            }
        }

        // These coroutines are launched independently, so their finishing order is not fixed. The
        // whitelist may be emitted before or after the prompt is queued.
        viewModelScope.launch {
            _whiteListEvent.emit(SingleEvent(whitelistManager.whitelistedApplications))
        }

    }

    /**
     * Forwards a physical button press to the DJI custom-button service.
     */
    fun sendButtonEvent(buttonEvent: ButtonEvent) {
        djiCustomButtonService.sendPhysicalButtonEvent(buttonEvent)
    }

    fun startLocationService() {
        locationService.start()
    }



    companion object {
        private const val TAG = "MainViewModel"
    }

    /**
     * This is suspend, so the caller must invoke it from a coroutine.
     */
    suspend fun logout() {
        evtalixAccountRepository.logout()
    }
}
