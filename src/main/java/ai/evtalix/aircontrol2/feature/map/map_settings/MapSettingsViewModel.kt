/*
 * Backs the map settings screen by re-exposing the repository's source, style and style-path flows
 * together with the network status. Item checks and the restore-defaults action are forwarded
 * straight to the repository, which owns all selection state. Button clicks are routed by view id:
 * Done posts a dismiss SingleEvent and the defaults link restores defaults. onStyleChanged
 * refreshes every offline area with the current style path on the IO dispatcher.
 */
package ai.evtalix.aircontrol2.feature.map.map_settings

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.toValue

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MapSettingsViewModel @Inject constructor (
    application: Application,
    private val evtalixMapboxRepository: EvtalixMapboxRepository,
    private val networkConnection: NetworkConnection,
    private val offlineMapManager: OfflineMapManager,
) : ObservableViewModel(application) {

    val mapboxSources = evtalixMapboxRepository.sources
    val mapboxStyles = evtalixMapboxRepository.styles
    val mapboxStylePath = evtalixMapboxRepository.stylePath
    /**
     * Starts as null, so observers see no dismiss until Done is pressed; SingleEvent lets the
     * string be handled only once.
     */
    val dismiss: MutableLiveData<SingleEvent<String>?> = MutableLiveData(null)

    val networkConnected = networkConnection.connectionStatus

    fun onButtonClick(v: View) {
        // Views with any other id fall through the when and are ignored.
        when(v.id){
            R.id.btnDone -> {
                dismiss.toValue(SingleEvent("dismiss"))
            }
            R.id.mapSettingsHeaderDefaultsLink -> {
                onRestoreDefaultsButtonClicked()
            }
        }
    }

    fun onSourceItemChecked(id: String){
        evtalixMapboxRepository.toggleSourceEnabled(id)
    }

    fun onStyleItemChecked(id: String) {
        evtalixMapboxRepository.setStyle(id)
    }

    fun onRestoreDefaultsButtonClicked(){
        evtalixMapboxRepository.restoreDefaults()
    }

    fun onStyleChanged(){
        viewModelScope.launch(Dispatchers.IO){
            // Connectivity is checked only once, when the coroutine runs; if the device is
            // offline, nothing is refreshed and no retry is scheduled here.
            if(networkConnected.value){
                // Uses the style path value at the moment the coroutine runs, so it reflects
                // whatever setStyle has already stored.
                offlineMapManager.refreshAllAreas(mapboxStylePath.value)
            }
        }
    }
}
