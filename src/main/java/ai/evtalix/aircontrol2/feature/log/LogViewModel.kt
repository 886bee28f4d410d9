/*
 * Backs a log table. It reads the localized column titles from resources once, passes through the
 * account repository's profile, account, token and authentication flows, and holds the log stream
 * that is currently shown. A caller gets a stream from getLogs and installs it with setLogs, so
 * anything observing logs switches between whole streams rather than lists. retrySync resends a
 * flight's failed uploads on the IO dispatcher and reports problems as toasts.
 */
package ai.evtalix.aircontrol2.feature.log

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.log.repository.LogRepository
import ai.evtalix.aircontrol2.feature.log.room.LogEntity
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.OfflineUploadManager
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixLoginToken
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfile
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.ext.createToast

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

class LogViewModel @Inject constructor(
    val manager: DJIManager,
    private val logRepository: LogRepository,
    private val application: Application,
    evtalixAccountRepository: EvtalixAccountRepository,
    private val offlineUploadManager: OfflineUploadManager,
    private val networkConnection: NetworkConnection
) : ViewModel() {

    companion object {
        private const val TAG = "LogViewModel"
    }

    private val startDate = application.resources.getString(R.string.start_date)
    private val drone = application.resources.getString(R.string.drone)
    private val distance = application.resources.getString(R.string.distance)
    private val duration = application.resources.getString(R.string.duration)
    private val maxAlt = application.resources.getString(R.string.max_alt)
    private val capture = application.resources.getString(R.string.capture)
    private val synced = application.resources.getString(R.string.synced)

    /**
     * The authenticated list adds a seventh synced title after the six shared ones, which matches
     * the data adapter's extra sync column at index 6.
     */
    val unauthenticatedHeaders = listOf(startDate, drone, distance, duration, maxAlt, capture)
    val authenticatedHeaders =
        listOf(startDate, drone, distance, duration, maxAlt, capture, synced)

    val profile: StateFlow<EvtalixProfile?> = evtalixAccountRepository.profile
    val currentAccount: StateFlow<EvtalixAccount?> = evtalixAccountRepository.currentAccount
    val tokens: StateFlow<EvtalixLoginToken?> = evtalixAccountRepository.tokens
    val authenticated: StateFlow<Boolean> = evtalixAccountRepository.authenticated

    /**
     * Holds a flow, not a list, so consumers must collect the inner flow and collect again each
     * time a new one is set. The initial empty flow emits nothing.
     */
    val logs: MutableStateFlow<Flow<List<LogEntity>>> = MutableStateFlow(emptyFlow())

    fun getLogs(profileId: Int?, accountId: Int?): Flow<List<LogEntity>> {
        return logRepository.getLogs(profileId, accountId)
    }

    fun setLogs(logFlow: Flow<List<LogEntity>>) {
        logs.value = logFlow
    }

    /**
     * On both normal paths, offline or after an attempt, onFinishSubmit runs once at the end on an
     * IO dispatcher thread, not the main thread.
     */
    fun retrySync(log: LogEntity, onFinishSubmit: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // When offline, no upload is attempted at all.
            if (!networkConnection.connectionStatus.value) {
                application.createToast(
                    application.getString(R.string.log_sync_internet_required)
                )
                onFinishSubmit()
                return@launch
            }
            // If there is no token or no id_token, nothing is retried and no toast is shown, but
            // the callback still runs. A false result from retryFailedEventsByFlight counts as a
            // failure.
            tokens.value?.id_token?.let {
                if (!offlineUploadManager.retryFailedEventsByFlight(log.id, it)) {
                    application.createToast(
                        application.getString(R.string.log_resync_failed)
                    )
                }
            }
            onFinishSubmit()
        }
    }
}
