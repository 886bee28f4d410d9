/*
 * Declares the map style and source settings contract: fetch loads data for an optional account,
 * setStyle, toggleSourceEnabled and restoreDefaults change the selection, and the results are read
 * from StateFlows of sources, styles, the active style path and an optional source spec, with
 * layersUpdatedEvent signalling layer changes once.
 */
package ai.evtalix.aircontrol2.feature.map.map_repository

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.login.model.AccountData
import ai.evtalix.aircontrol2.feature.map.map_settings.model.UiEvtalixSource
import ai.evtalix.aircontrol2.feature.map.map_settings.model.UiEvtalixStyle

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.flow.StateFlow

interface EvtalixMapboxRepository {
    suspend fun fetch(accountData: AccountData?)
    suspend fun fetchSourceSpec(style: String?, sources: List<String>?)
    fun setStyle(id: String)
    fun toggleSourceEnabled(id: String)
    fun restoreDefaults()

    fun getPreferenceStyle(): Pair<String, String>

    val sources : StateFlow<List<UiEvtalixSource>>
    val styles : StateFlow<List<UiEvtalixStyle>>

    val stylePath : StateFlow<String>
    val mapboxSourceSpec : StateFlow<String?>

    val layersUpdatedEvent: MutableLiveData<SingleEvent<Boolean>?>
}
