/*
 * Backs a detail screen for one LAANC request and reads everything from the repository's shared
 * request flow. getSectionsAndTerms builds a mixed row list of one header string followed by the
 * request's terms. getTimelineItems turns the request's log entries into timeline rows. Button
 * clicks either leave the screen or ask the view to confirm a cancel by posting the request id,
 * and the view then calls cancelLaancRequest. The status checks compare the current epoch seconds
 * and the request state against the current request value.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.NavEvent
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancHeader
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancTerm
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.GeoPolygon
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.UITimelineItem
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData
import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthDetailViewModel @Inject constructor(private val application: Application, private val evtalixLaancRepository: EvtalixLaancRepository) : ObservableViewModel(application) {

    companion object {
        private const val TAG = "AuthDetailViewModel"
    }

    val currentLaancRequest: StateFlow<EvtalixLaancRequestData?> = evtalixLaancRepository.laancRequest

    val laancRequest: StateFlow<EvtalixLaancRequestData?> = evtalixLaancRepository.laancRequest
    val laancBackEvent = evtalixLaancRepository.backEvent

    private val _timelineSources = MutableStateFlow(emptyList<UITimelineItem>())
    val timelineSources: StateFlow<List<UITimelineItem>> get() = _timelineSources

    /**
     * Starts as null; holds the request id wrapped in a SingleEvent, so the observer can show the
     * cancel confirmation once per click.
     */
    val cancelLaancDialog = MutableLiveData<SingleEvent<Int>>(null)

    fun getSectionsAndTerms(currentLaanc: EvtalixLaancRequestData?): List<Any> {
        val terms = mutableListOf<EvtalixLaancTerm>()
        currentLaanc?.context?.let { context ->
            val mappedTerms = context.terms.map {
                EvtalixLaancTerm(it)
            }
            terms.addAll(mappedTerms)
        }
        // The header is always the first row, so a null request or empty terms still yields a
        // one-item list, and three terms give four rows.
        val result = mutableListOf<Any>()
        result.add(EvtalixLaancHeader(application.getString(R.string.terms_of_operations)))
        result.addAll(terms)
        return result
    }

    fun getTimelineItems(currentLaanc: EvtalixLaancRequestData?): List<UITimelineItem> {
        // A missing request and missing logs both fall through to an empty list.
        return if (currentLaanc?.logs != null) {
            val items = currentLaanc.logs.map { item ->
                // convert the timeline item model from the API to the UI version
                UITimelineItem(item.overview?.title, item.overview?.sub, item.overview?.message, item.timestamp)
            }
            // Rows come out in the reverse of the API's log order.
            items.reversed()
        }
        else {
            emptyList()
        }
    }

    fun onBtnClicked(view: View) {
        when (view.id) {
            R.id.returnHome -> {
                // Clears the cropped polygon before signalling back, so the map does not keep
                // showing this request's area.
                setLaancPolygon(null)
                laancBackEvent.postValue(SingleEvent(Unit))
                navigate(SingleEvent(NavEvent.Back))
            }
            // No dialog is posted when there is no current request or it has no id.
            R.id.cancelBtn -> currentLaancRequest.value?.id?.let { cancelLaancDialog.postValue(SingleEvent(it)) }
        }
    }

    fun isAuthInProgress(): Boolean {
        val authRequest = currentLaancRequest.value ?: return false
        // Both bounds are strict: with starts_at 1000 and stops_at 2000, a time of exactly 1000 or
        // 2000 returns false.
        val nowSeconds = System.currentTimeMillis() / 1000
        return nowSeconds > authRequest.starts_at && nowSeconds < authRequest.stops_at
    }

    suspend fun getLaancRequest(laancId: Int): EvtalixLaancRequestData? {
        // The caller suspends until the repository call finishes on the main dispatcher.
        return withContext(Dispatchers.Main) {
            evtalixLaancRepository.getLaancRequest(laancId)
        }
    }

    fun canCancelRequest(): Boolean {
        // Only these two states allow cancelling, and a null request returns false.
        return laancRequest.value?.state == "authorized" || laancRequest.value?.state == "fc_pending"
    }

    fun cancelLaancRequest(laancId: Int) {
        viewModelScope.launch {
            evtalixLaancRepository.cancelLaancRequest(laancId)
        }
    }

    // passes the cropped LAANC polygon to the repository
    fun setLaancPolygon(laancCroppedPolygon: List<GeoPolygon>?) {
        evtalixLaancRepository.setLaancCroppedPolygon(laancCroppedPolygon)
    }

}
