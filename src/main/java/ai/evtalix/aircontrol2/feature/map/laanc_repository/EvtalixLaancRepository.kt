/*
 * Declares the LAANC request workflow: suspend calls to submit, check, cancel and fetch requests,
 * and read-only StateFlows for the draft request (title, type, area, height, duration, start
 * time), the queued results and the current page. The six draft setters are suspend functions,
 * while the justification, cropped polygon, page, annotation and queue-clearing calls are plain
 * functions. Map feature lookups go through requestLaancFeatures and two QueryFeaturesCallback
 * values, and fetchLaancFeaturesEvent carries point lists wrapped in SingleEvent so each list is
 * handled once. Several members are mutable LiveData or MutableStateFlow, so callers can write
 * them as well as observe them.
 */
package ai.evtalix.aircontrol2.feature.map.laanc_repository

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.map.model.RequestedLaancArea
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.GeoPolygon
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.LaancSystemEvent
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.LaancType
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.ModifiedLaancData
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData

import androidx.lifecycle.MutableLiveData

import com.mapbox.geojson.Point
import com.mapbox.maps.QueryFeaturesCallback

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface EvtalixLaancRepository {
    suspend fun submitLaancRequest()
    suspend fun checkLaancRequest()
    suspend fun cancelLaancRequest(laancId: Int)
    /**
     * Returns null when no request data is available for the given id, so callers must handle the
     * absent case.
     */
    suspend fun getLaancRequest(laancId: Int) : EvtalixLaancRequestData?

    val laancRequest: StateFlow<EvtalixLaancRequestData?>
    val modifiedLaancRequests: StateFlow<ModifiedLaancData?>

    /**
     * Holds a list of point lists rather than one flat list, so several separate point sets can be
     * exposed at once.
     */
    val points: StateFlow<List<List<Point>>>

    val laancCallback: QueryFeaturesCallback
    val fcCallback: QueryFeaturesCallback
    /**
     * Exposed as MutableLiveData of a nullable SingleEvent, so observers can clear it to null as
     * well as post events.
     */
    val systemLaancEvent: MutableLiveData<SingleEvent<LaancSystemEvent>?>

    fun requestLaancFeatures(points: List<Point>)
    fun getDefaultLaancPoints(point: Point): List<Point>
    val fetchLaancFeaturesEvent: StateFlow<SingleEvent<List<Point>>?>

    /**
     * A plain var with no flow behind it, so changes to it cannot be observed and must be read
     * when needed.
     */
    var laancComplete: Boolean

    val title: StateFlow<String?>
    val laancType: StateFlow<LaancType?>
    val requestedArea: StateFlow<RequestedLaancArea>
    val requestedHeight: StateFlow<Int>
    val requestedDuration: StateFlow<Long>
    /**
     * Nullable, matching setRequestedStartDateTime, which also accepts null.
     */
    val requestedStartDateTime: StateFlow<Long?>

    val fcJustification: StateFlow<String?>

    val currentCeiling: StateFlow<Int>
    val preCheckLoading: StateFlow<Boolean>

    suspend fun setTitle(title: String)
    suspend fun setLaancType(laancType: LaancType?)
    suspend fun setRequestedArea(area: RequestedLaancArea)
    suspend fun setRequestedHeight(height: Int)
    suspend fun setRequestedDuration(duration: Long)
    suspend fun setRequestedStartDateTime(dateTime: Long?)

    val queuedLaancRequests: StateFlow<List<EvtalixLaancRequestData?>>
    val laancCroppedPolygon: StateFlow<List<GeoPolygon>?>
    val currentLaancPage: StateFlow<Int>
    val bypassLaancDialog: MutableLiveData<Boolean>

    val backEvent: MutableLiveData<SingleEvent<Unit>?>

    val clickEvent: MutableLiveData<SingleEvent<EvtalixLaancRequestData>?>

    val alertText: MutableStateFlow<String>

    val displayAnnotationFlag: MutableStateFlow<Boolean>

    fun setFCJustification(justification: String)

    fun clearQueuedLaanc()
    fun setLaancCroppedPolygon(laancCroppedPolygon: List<GeoPolygon>?)

    fun setCurrentLaancPage(page: Int)

    fun setDisplayAnnotation(display: Boolean)
}
