/*
 * Backs a four-page LAANC request flow by mirroring flows held in EvtalixLaancRepository and the
 * account profile, and by turning button clicks and setter calls into repository updates launched
 * in viewModelScope. The repository's currentLaancPage drives hasBack and hasNext, and on the last
 * page the next button submits instead of advancing. Profile fields are copied into bindable
 * LiveData and kept in sync by a collector started in init. sectionsAndTerms flattens the queued
 * requests into one mixed list of headers, sections, terms and an optional footer. Completing or
 * cancelling resets the type, height and area, then posts a one-shot system event.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository
import ai.evtalix.aircontrol2.feature.map.model.RequestedLaancArea
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.date_time.LaancRequestDateTimeFragment
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancFooter
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancHeader
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancProfileHeader
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancTerm
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.LaancSystemEvent
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckFragment
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.review_and_submit.LaancReviewAndSubmitFragment
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancSection
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfile
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils

import android.app.Application
import android.view.View

import androidx.databinding.Bindable
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.mapbox.geojson.Point

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds the multi-page LAANC request flow. Most state lives in EvtalixLaancRepository, and this
 * class exposes it to bindings and turns button clicks into repository calls.
 */
class LaancViewModel @Inject constructor(
    private val application: Application,
    private val evtalixLaancRepository: EvtalixLaancRepository,
    private val evtalixAirspaceRepository: EvtalixAirspaceRepository,
    evtalixAccountRepository: EvtalixAccountRepository,
) : ObservableViewModel(application) {

    private val queuedLaancRequests = evtalixLaancRepository.queuedLaancRequests
    /**
     * Holds the value read at construction, not the repository flow, so later changes to the alert
     * text are not seen through this property.
     */
    val alertText = evtalixLaancRepository.alertText.value
    val title = evtalixLaancRepository.title
    val ceiling = evtalixLaancRepository.currentCeiling
    val laancType = evtalixLaancRepository.laancType
    val profile: StateFlow<EvtalixProfile?> = evtalixAccountRepository.profile
    /**
     * The getter builds a new list of new fragment instances on every access; hasNext and the init
     * collector use only its size, which is 4.
     */
    val fragmentList: List<Fragment> get() = listOf(
        LaancRequestFlightPlanFragment(),
        LaancRequestDateTimeFragment(),
        LaancRequestPreCheckFragment(),
        LaancReviewAndSubmitFragment(),
    )
    val currentPage: StateFlow<Int> = evtalixLaancRepository.currentLaancPage
    /**
     * Exposes the same repository flow as the private queuedLaancRequests.
     */
    val queuedLaanc = evtalixLaancRepository.queuedLaancRequests
    val preCheckLoading = evtalixLaancRepository.preCheckLoading
    val requestedHeight: StateFlow<Int> = evtalixLaancRepository.requestedHeight
    val requestedArea: StateFlow<RequestedLaancArea> = evtalixLaancRepository.requestedArea

    private val _submittingLaanc = MutableStateFlow(false)
    val submittingLaanc: StateFlow<Boolean> = _submittingLaanc

    //region booleans
    //  -------------------------------------------------------------------------------------------
    private val _laancEligible = MutableStateFlow(false)
    val laancEligible: StateFlow<Boolean> = _laancEligible

    /**
     * Seeded from the page at construction so bindings have a value before the init collector
     * first runs.
     */
    private val _hasBack = MutableStateFlow(currentPage.value > 0)
    val hasBack: StateFlow<Boolean> = _hasBack

    /**
     * With four fragments, pages 0 to 2 give true and page 3 gives false, for example 3 < 4 - 1 is
     * false, which switches the next button to submit.
     */
    private val _hasNext = MutableStateFlow(currentPage.value < fragmentList.size - 1)
    val hasNext: StateFlow<Boolean> = _hasNext
    //  -------------------------------------------------------------------------------------------
    //endregion booleans


    //region LIVE_DATA
    //  -------------------------------------------------------------------------------------------
    @get:Bindable
    val fullName = MutableLiveData("${profile.value?.firstname} ${profile.value?.lastname}")

    @get:Bindable
    val phoneNumber = MutableLiveData(profile.value?.phone_number)

    @get:Bindable
    val part107Number = MutableLiveData(profile.value?.faa_107_number.toString())

    @get:Bindable
    val part107NumberIssuedDate = MutableLiveData(
        convertPart107IssueToDate(profile.value?.faa_107_issued)
    )

    val isAuthDetail = MutableLiveData(false)
    //  -------------------------------------------------------------------------------------------
    //endregion LIVE_DATA

    init {
        // Copies every profile change into the bindable LiveData; postValue lets the update come
        // from the collecting coroutine.
        viewModelScope.launch {
            profile.collect {
                fullName.postValue("${it?.firstname} ${it?.lastname}")
                phoneNumber.postValue(it?.phone_number)
                part107Number.postValue(it?.faa_107_number.toString())
                part107NumberIssuedDate.postValue(convertPart107IssueToDate(it?.faa_107_issued))
            }
        }

        viewModelScope.launch {
            // Recomputes both navigation flags on each page change, so they always follow the
            // repository page.
            currentPage.collect {
                _hasBack.emit(it > 0)
                _hasNext.emit(it < fragmentList.size - 1)
            }
        }
    }

    @get:Bindable
    val sectionsAndTerms: List<Any>
        get() {
            val sections = mutableListOf<EvtalixLaancSection>()
            val terms = mutableListOf<EvtalixLaancTerm>()
            // Null requests are skipped, and a request without context adds nothing.
            queuedLaancRequests.value.filterNotNull().forEach {
                sections.addAll(it.context?.sections ?: emptyList())
                terms.addAll(it.context?.terms?.map { EvtalixLaancTerm(it) } ?: emptyList())
            }

            val result = mutableListOf<Any>()

            val profileHeader = EvtalixLaancProfileHeader(
                fullName.value,
                phoneNumber.value,
                part107Number.value,
                part107NumberIssuedDate.value,
                laancType.value?.id
            )
            result.add(profileHeader)

            result.addAll(sections)

            val termsHeader = EvtalixLaancHeader(application.getString(R.string.terms_of_operations))
            result.add(termsHeader)

            result.addAll(terms)

            if(isFurtherCoordination()){
                val furtherCoordinationFooter = EvtalixLaancFooter(isEditable = true)
                result.add(furtherCoordinationFooter)
            }

            return result
        }

    fun setDisplayAnnotation(display: Boolean) {
        evtalixLaancRepository.setDisplayAnnotation(display)
    }


    /**
     * Dispatches on the clicked view's id; clicks from any other view are ignored.
     */
    fun onButtonClicked(view: View) {
        when (view.id) {
            R.id.backBtn -> {
                viewModelScope.launch {
                    evtalixLaancRepository.setCurrentLaancPage(currentPage.value - 1)
                }
            }
            R.id.nextSubmitBtn -> {
                // The submit branch sets bypassLaancDialog, raises submittingLaanc while the
                // repository submit runs, lowers it, then posts the complete event and resets the
                // request.
                if (hasNext.value) {
                    viewModelScope.launch {
                        evtalixLaancRepository.setCurrentLaancPage(currentPage.value + 1)
                    }
                } else {
                    viewModelScope.launch {
                        evtalixLaancRepository.bypassLaancDialog.postValue(true)
                        _submittingLaanc.emit(true)
                        evtalixLaancRepository.submitLaancRequest()
                        _submittingLaanc.emit(false)
                        completeLaancRequest()
                    }
                }
            }
        }
    }

    fun requestedHeight(height: Int) {
        viewModelScope.launch {
            evtalixLaancRepository.setRequestedHeight(height)
        }
    }

    /**
     * Returns true when any queued entry is not "authorized", with a null entry counting as not
     * authorized; an empty queue gives false.
     */
    private fun isFurtherCoordination(): Boolean {
        //if any ctx ISNT authorized, return true
        queuedLaancRequests.value.forEach {
            if(it?.state != "authorized"){
                return true
            }
        }

        //if all ctx are authorized, return false
        return false
    }

    /**
     * Only "authorized" and "fc_pending" are accepted; a null entry fails, and an empty queue
     * returns true.
     */
    fun canSubmit(): Boolean {
        //if any ctx is not in an allowed state, return false
        queuedLaancRequests.value.forEach {
            if(it?.state != "authorized" && it?.state != "fc_pending" ){
                return false
            }
        }

        //if all ctx are in allowed state, return true
        return true
    }

    fun setTitle(title: String) {
        viewModelScope.launch {
            evtalixLaancRepository.setTitle(title)
        }
    }

    fun resetLaancPage() {
        evtalixLaancRepository.setCurrentLaancPage(0)
    }

    fun setLaancEligible(value: Boolean) {
        _laancEligible.value = value
    }

    fun clearQueuedLaanc() {
        evtalixLaancRepository.clearQueuedLaanc()
    }

    fun setLaancJustification(value: String) {
        evtalixLaancRepository.setFCJustification(value)
    }

    /**
     * Resets the request fields and signals DISCARD to observers of the repository event.
     */
    fun cancelLaancRequest() {
        clearLaancType()
        evtalixLaancRepository.systemLaancEvent.postValue(SingleEvent(LaancSystemEvent.DISCARD))
    }

    /**
     * Resets the request fields and signals the COMPELTE event; the submit path calls this after
     * the repository submit returns.
     */
    fun completeLaancRequest() {
        clearLaancType()
        evtalixLaancRepository.systemLaancEvent.postValue(SingleEvent(LaancSystemEvent.COMPELTE))
    }

    /**
     * Leaves the repository with no type, height 0 and an empty, hidden area.
     */
    private fun clearLaancType() {
        viewModelScope.launch {
            evtalixLaancRepository.setLaancType(null)
            evtalixLaancRepository.setRequestedHeight(0)
            val requestedLaancArea = RequestedLaancArea(emptyList(), false)
            evtalixLaancRepository.setRequestedArea(requestedLaancArea)
        }
    }

    fun getProfilePhoneNumber(): String? = profile.value?.phone_number

    /**
     * Centres the default area on the airspace repository's position when both latitude and
     * longitude are present, otherwise on a fixed fallback point; Point.fromLngLat takes longitude
     * first.
     */
    fun setInitialArea() {
        viewModelScope.launch {
            val latitude = evtalixAirspaceRepository.latitude.value
            val longitude = evtalixAirspaceRepository.longitude.value

            val gmaPoint =
                if (latitude != null && longitude != null) Point.fromLngLat(longitude, latitude)
                else Point.fromLngLat(-75.7127009, 36.0710395)

            val defaultPoints = evtalixLaancRepository.getDefaultLaancPoints(gmaPoint)

            // Features are requested for the default points before the area is stored and shown as
            // visible.
            evtalixLaancRepository.requestLaancFeatures(defaultPoints)

            val requestedLaancArea = RequestedLaancArea(defaultPoints, true)
            evtalixLaancRepository.setRequestedArea(requestedLaancArea)
        }
    }

    fun showRequestedArea(points: List<Point>, visible: Boolean) {
        viewModelScope.launch {
            val requestedLaancArea = RequestedLaancArea(points, visible)
            evtalixLaancRepository.setRequestedArea(requestedLaancArea)
        }
    }

    /**
     * The profile stores the issue time in seconds, so it is scaled to milliseconds for
     * formatting, for example 1600000000 becomes 1600000000000; null gives null.
     */
    fun convertPart107IssueToDate(timestamp: Long?): String? {
        if (timestamp == null) return null
        // timestamp is in seconds
        return DateUtils.formatLaancPart107Issue(timestamp * 1000)
    }

    /**
     * Always returns false.
     */
    fun inEdit() = false

    /**
     * Always returns false.
     */
    fun showElevation() = false

    companion object {
        const val TAG = "LaancViewModel"
    }

}
