/*
 * Maps connectivity and offline upload activity onto one app indicator, re-evaluated whenever
 * either flow emits. Collecting suspends the caller for as long as both flows keep emitting, and
 * OFFLINE outranks every other state.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.feature.map.model.AppIndicatorOptions
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal suspend fun AirspaceMapFragment.observeAppIndicator() {
    viewModel.connectionStatus.combine(viewModel.offlineUploadManagerWorking) { isConnected, isWorking ->
        // The previous states decide whether a transition (sync finished, back online) is shown
        when {
            !isConnected -> {
                setAppIndicator(AppIndicatorOptions.OFFLINE)
            }

            // This branch fires only on the emission where uploading stops while connected. For
            // example, previous true and now false yields SYNCING_COMPLETE once.
            !isWorking && viewModel.previousSyncState -> {
                setAppIndicator(AppIndicatorOptions.SYNCING_COMPLETE)
            }

            isWorking -> {
                setAppIndicator(AppIndicatorOptions.SYNCING)
            }

            viewModel.previousNetworkStatus == false -> {
                setAppIndicator(AppIndicatorOptions.ONLINE)
            }

            else -> {
                setAppIndicator(AppIndicatorOptions.NONE)
            }
        }

        // These are saved after the choice is made, so the next emission compares against this
        // one.
        viewModel.previousSyncState = isWorking
        viewModel.previousNetworkStatus = isConnected
    }.collect()
}
