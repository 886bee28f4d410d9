/*
 * Holds the state of a LAANC request being drawn and sent, and talks to the API service to check,
 * submit, fetch and cancel requests for the current account. Screen code sets the type, area,
 * start time, duration, height, title and justification through setters into state flows.
 * getLaancRequestBody reads those flows into one GeoJSON Feature body, which checkLaancRequest and
 * submitLaancRequest send. Check results become the queued list and the cropped polygons. Submit
 * and cancel results update the modified list with a CREATE or CLOSE action.
 */
package ai.evtalix.aircontrol2.feature.map.laanc_repository

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository
import ai.evtalix.aircontrol2.feature.map.model.RequestedLaancArea
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.GeoPolygon
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.LaancAction
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.LaancSystemEvent
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.LaancType
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.ModifiedLaancData
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData
import ai.evtalix.aircontrol2.services.api.laanc.model.toLaancCroppedPolygon
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mapbox.geojson.Point
import com.mapbox.maps.QueryFeaturesCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class EvtalixLaancRepositoryImp(
    private val context: Context,
    coroutineScope: CoroutineScope,
    private val service: EvtalixApiService,
    private val evtalixAirspaceRepository: EvtalixAirspaceRepository,
    private val evtalixAccountRepository: EvtalixAccountRepository
) : EvtalixLaancRepository {

    /**
     * Nullable location flows taken from the airspace repository; every reader falls back to a
     * fixed center when either is null.
     */
    val latitude = evtalixAirspaceRepository.latitude
    val longitude = evtalixAirspaceRepository.longitude

    private val _points = MutableStateFlow<List<List<Point>>>(emptyList())
    override val points: StateFlow<List<List<Point>>> get() = _points

    private val _requestedArea = MutableStateFlow(RequestedLaancArea(emptyList(), false))

    override val requestedArea: StateFlow<RequestedLaancArea> get() = _requestedArea

    private val _requestedStartDateTime = MutableStateFlow<Long?>(null)
    override val requestedStartDateTime: StateFlow<Long?> get() = _requestedStartDateTime

    private val _requestedDuration = MutableStateFlow(0L)
    override val requestedDuration: StateFlow<Long> get() = _requestedDuration

    private val _requestedHeight = MutableStateFlow(0)
    override val requestedHeight: StateFlow<Int> get() = _requestedHeight

    override val alertText = MutableStateFlow("")

    private val _title = MutableStateFlow("")
    override val title: StateFlow<String> get() = _title

    private val _currentCeiling = MutableStateFlow(0)
    override val currentCeiling: StateFlow<Int> get() = _currentCeiling

    private val _laancType = MutableStateFlow<LaancType?>(null)
    override val laancType: StateFlow<LaancType?> get() = _laancType

    private val _laancRequest = MutableStateFlow<EvtalixLaancRequestData?>(null)
    override val laancRequest: StateFlow<EvtalixLaancRequestData?> get() = _laancRequest

    private val _modifiedLaancRequests = MutableStateFlow<ModifiedLaancData?>(null)
    override val modifiedLaancRequests: StateFlow<ModifiedLaancData?> get() = _modifiedLaancRequests

    /**
     * Entries stay nullable because they come straight from the check response; checkLaancRequest
     * replaces the whole list rather than appending.
     */
    private val _queuedLaancRequests = MutableStateFlow<List<EvtalixLaancRequestData?>>(mutableListOf())
    override val queuedLaancRequests: StateFlow<List<EvtalixLaancRequestData?>> get() = _queuedLaancRequests


    override val displayAnnotationFlag = MutableStateFlow(false)
    override val clickEvent = MutableLiveData<SingleEvent<EvtalixLaancRequestData>?>(null)
    override val backEvent = MutableLiveData<SingleEvent<Unit>?>(null)

    override val bypassLaancDialog = MutableLiveData(false)

    private val _currentLaancPage = MutableStateFlow(0)
    override val currentLaancPage: StateFlow<Int> get() = _currentLaancPage

    private val _preCheckLoading = MutableStateFlow(false)
    override val preCheckLoading: StateFlow<Boolean> get() = _preCheckLoading

    private val _fcJustification = MutableStateFlow("")
    override val fcJustification: StateFlow<String> get() = _fcJustification

    override val systemLaancEvent = MutableLiveData<SingleEvent<LaancSystemEvent>?>(null)


    private val _laancCroppedPolygon = MutableStateFlow<List<GeoPolygon>?>(null)
    override val laancCroppedPolygon: StateFlow<List<GeoPolygon>?> get() = _laancCroppedPolygon

    init {
        // Runs on Dispatchers.IO for as long as the scope lives, since collect on a state flow
        // never completes. It fires once for the initial false and again only when the value
        // changes, because a state flow drops equal values. Each time, the drawn points go back to
        // the default rectangle whatever the flag's new value is.
        coroutineScope.launch(Dispatchers.IO) {
            // Reset the drawn area around the current location whenever the annotation flag changes
            displayAnnotationFlag.collect { displayAnnotation ->
                val lat = latitude.value ?: 36.0710395
                val lon = longitude.value ?: -75.7127009
                val centerPoint = Point.fromLngLat(lon, lat)
                val defaultPoints = getDefaultLaancPoints(centerPoint)
                _points.emit(listOf(defaultPoints))
            }
        }
    }

    /**
     * Holds the last rectangle passed to requestLaancFeatures, wrapped in a SingleEvent.
     */
    private val _fetchLaancFeaturesEvent = MutableStateFlow<SingleEvent<List<Point>>?>(null)
    override val fetchLaancFeaturesEvent: StateFlow<SingleEvent<List<Point>>?> get() = _fetchLaancFeaturesEvent

    override val fcCallback = QueryFeaturesCallback { fcFeatures ->
        fcFeatures.value?.takeIf { it.isNotEmpty() }
        Log.i(TAG, "fcFeatures=${fcFeatures.value}")
    }

    /**
     * Keeps the lowest CEILING among the returned features. Features whose CEILING is missing or
     * not an integer are skipped, and the result is 0 when none remain. For example, CEILING
     * values "200", "100" and "abc" give 100.
     */
    override val laancCallback = QueryFeaturesCallback { laancFeatures ->
        var ceiling = 0
        Log.i(TAG, "laancFeatures=${laancFeatures.value}")
        if (laancFeatures.value.isNullOrEmpty().not()) {
            laancFeatures.value?.let { features ->
                // Lowest ceiling among the queried features
                ceiling = features.mapNotNull { feature ->
                    val properties = feature.feature.properties()
                    properties?.get("CEILING")?.toString()?.toIntOrNull()
                }.minOrNull() ?: 0
            }
        }
        // Runs on the constructor's scope, which the lambda captures, so the ceiling is emitted
        // even when the map calls back off a coroutine.
        coroutineScope.launch {
            _currentCeiling.emit(ceiling)
        }
    }

    /**
     * Set only by submitLaancRequest, whether or not the server returned any requests; nothing
     * here resets it.
     */
    override var laancComplete = false

    override suspend fun checkLaancRequest() {
        // Loading stays true until the queued list and cropped polygons are both replaced at the
        // end of this method.
        _preCheckLoading.value = true
        val idToken = evtalixAccountRepository.tokens.value?.id_token
        val accountId = evtalixAccountRepository.currentAccount.value?.id
        val checkedRequests: List<EvtalixLaancRequestData?> = try {
            Log.i(TAG, "accountId=$accountId")
            Log.i(TAG, "requestBody=${getLaancRequestBody()}")
            // With no current account no call is made, and the result is an empty list. The same
            // happens for a non-success response, an empty body or any exception, including one
            // thrown while building the body.
            accountId?.let {
                val requestBody = getLaancRequestBody().toString().toRequestBody("application/json".toMediaTypeOrNull())
                val response = service.checkLaancRequest(it, requestBody, authHeader = "Bearer $idToken")
                if (response.isSuccessful){
                    response.body()?.data ?: listOf()
                } else {
                    listOf()
                }
            } ?: listOf()
        } catch (e: Exception) {
            Log.e(TAG, "Failed Laanc Request: checkLaancRequest(): ${e.message}")
            listOf()
        }

        val modifiedList = mutableListOf<EvtalixLaancRequestData?>().apply {
            addAll(checkedRequests)
        }

        Log.i(TAG, "checkedRequest: ${checkedRequests}")

        // Each non-null result is turned into a cropped polygon; null results are skipped there,
        // but the queued list still keeps them.
        val newPolygons = mutableListOf<GeoPolygon>()
        checkedRequests.forEach {
            val newPolygon = it?.let { data -> data.toLaancCroppedPolygon(context) }
            if (newPolygon != null) {
                newPolygons.add(newPolygon)
            }
        }
        setLaancCroppedPolygon(newPolygons)
        _queuedLaancRequests.emit(modifiedList)
        _preCheckLoading.value = false
    }

    override suspend fun submitLaancRequest() {
        val idToken = evtalixAccountRepository.tokens.value?.id_token
        val accountId = evtalixAccountRepository.currentAccount.value?.id
        val requests: List<EvtalixLaancRequestData?> = try {
            accountId?.let {
                val requestBody = getLaancRequestBody().toString().toRequestBody("application/json".toMediaTypeOrNull())
                val response = service.submitLaancRequest(it, requestBody, authHeader = "Bearer $idToken")
                if (response.isSuccessful){
                    response.body()?.data ?: listOf()
                }else{
                    listOf()
                }

            } ?: listOf()
        } catch (e: Exception) {
            Log.e(TAG, "Failed Laanc Request: submitLaancRequest(): ${e.message}")
            listOf()
        }

        // Appends the newly created requests to the existing modified list instead of replacing
        // it, dropping null entries.
        val modifiedList = _modifiedLaancRequests.value?.modifiedData?.toMutableList() ?: mutableListOf()
        modifiedList.addAll(requests.filterNotNull())

        Log.i(TAG, "submittedRequest: ${requests}")
        _modifiedLaancRequests.emit(ModifiedLaancData(LaancAction.CREATE, modifiedList))
        // Clears the check-time crops so they stop drawing once the request is sent.
        setLaancCroppedPolygon(null)
        laancComplete = true
    }

    override suspend fun getLaancRequest(laancId: Int): EvtalixLaancRequestData? {
        val idToken = evtalixAccountRepository.tokens.value?.id_token
        val accountId = evtalixAccountRepository.currentAccount.value?.id
        val request = try {
            val response = accountId?.let {
                service.getLaancRequest(it, laancId, authHeader = "Bearer $idToken")
            }
            val successful = response?.isSuccessful
            response?.body()?.data
        } catch (e: Exception) {
            Log.e(TAG, "Failed Laanc Request: getLaancRequest(): ${e.message}")
            null
        }
        // Emitted even when null, so a failed or account-less fetch clears the request that was
        // shown before.
        _laancRequest.emit(request)
        return request
    }

    override suspend fun cancelLaancRequest(laancId: Int) {
        val idToken = evtalixAccountRepository.tokens.value?.id_token
        val accountId = evtalixAccountRepository.currentAccount.value?.id
        val requests: List<EvtalixLaancRequestData?> = try {
            accountId?.let {
                val response = service.cancelLaancRequest(it, laancId, authHeader = "Bearer $idToken")
                if (response.isSuccessful) {
                    response.body()?.data ?: listOf()
                } else {
                    listOf()
                }
            } ?: listOf()
        } catch (e: Exception) {
            Log.e(TAG, "Failed Laanc Request: submitLaancRequest(): ${e.message}")
            listOf()
        }

        // An empty response leaves all state untouched. Otherwise the first returned element is
        // taken as the closed request.
        if (requests.isEmpty()) return
        val closed = requests[0]

        val modifiedList = _modifiedLaancRequests.value?.modifiedData?.toMutableList() ?: mutableListOf()
        _laancRequest.value = closed
        // Removes only the first entry with the closed id. If no entry matches, the list is
        // re-emitted unchanged under CLOSE.
        val index = modifiedList.indexOfFirst { it.id == closed?.id }
        if (index != -1) {
            modifiedList.removeAt(index)
        }
        _modifiedLaancRequests.emit(ModifiedLaancData(LaancAction.CLOSE, modifiedList))
    }

    override fun setDisplayAnnotation(display: Boolean) {
        displayAnnotationFlag.value = display
    }

    override suspend fun setRequestedArea(area: RequestedLaancArea) {
        // Showing a new area drops the crops from an earlier check, since they belong to the
        // previous shape.
        if (area.visible) {
            setLaancCroppedPolygon(null)
        }
        // The area's points become the single ring in points.
        _points.emit(listOf(area.points))
        _requestedArea.emit(area)
    }

    override suspend fun setRequestedStartDateTime(dateTime: Long?) {
        _requestedStartDateTime.emit(dateTime)
    }

    override suspend fun setRequestedDuration(duration: Long) {
        _requestedDuration.emit(duration)
    }

    /**
     * Changing the type always sends the flow back to page 0.
     */
    override suspend fun setLaancType(laancType: LaancType?) {
        _laancType.value = laancType
        setCurrentLaancPage(0)
        if (laancType != null) {
            val lat = latitude.value
            val lon = longitude.value
            // Fall back to a fixed center when the location is unknown
            val centerPoint = if (lat != null && lon != null) {
                Point.fromLngLat(lon, lat)
            } else {
                Point.fromLngLat(-75.7127009, 36.0710395)
            }
            val defaultPoints = getDefaultLaancPoints(centerPoint)
            // Publishes the fetch event before the area, so the feature query uses the same
            // rectangle that becomes the requested area.
            requestLaancFeatures(defaultPoints)
            setRequestedArea(RequestedLaancArea(defaultPoints, true))
        } else {
            // A null type hides the area and empties the drawn points.
            setRequestedArea(RequestedLaancArea(emptyList(), false))
        }
    }

    override suspend fun setRequestedHeight(height: Int) {
        _requestedHeight.emit(height)
    }

    override suspend fun setTitle(title: String) {
        _title.emit(title)
    }

    private fun getLaancRequestBody(): JSONObject {
        val type = _laancType.value?.id
        val pilotId = evtalixAccountRepository.profile.value?.id
        // A null or 0 start falls back to the current time in seconds. A 0 duration falls back to
        // 7200, so the stop is the start plus that amount. For example, start 1000 with duration 0
        // gives a stop of 8200.
        val startDateTime = (_requestedStartDateTime.value.takeIf { it != 0L } ?: System.currentTimeMillis() / 1000)
        val stopDateTime = startDateTime + (_requestedDuration.value.takeIf { it != 0L } ?: 7200L)
        val altitude = _requestedHeight.value
        val justification = _fcJustification.value

        // Points are written longitude first, as GeoJSON orders positions.
        val points = listOf(_requestedArea.value.points.map { listOf(it.longitude(), it.latitude()) })

        val coordinates = JSONArray().apply {
            val ring = JSONArray()
            put(ring)

            // Positions with fewer than two numbers are added as empty arrays.
            points.firstOrNull()?.forEach { point ->
                val position = JSONArray().apply {
                    if (point.size >= 2) {
                        put(point[0])
                        put(point[1])
                    }
                }
                ring.put(position)
            }

            // Close the ring by repeating the first position
            ring.put(ring.get(0))
        }


        val geometry = JSONObject().apply {
            put("type", "Polygon")
            put("coordinates", coordinates)
        }

        val operation = JSONObject().apply {
            put("type", "Feature")
            put("properties", JSONObject())
            put("geometry", geometry)
        }

        // Body shape: type id, pilot id, start and stop, altitude, justification as reason, and
        // the operation Feature holding one Polygon.
        return JSONObject().apply {
            put("type", type)
            put("pilot_id", pilotId)
            put("starts_at", startDateTime)
            put("stops_at", stopDateTime)
            put("altitude", altitude)
            put("reason", justification)
            put("operation", operation)
        }
    }

    override fun setCurrentLaancPage(page: Int) {
        _currentLaancPage.value = page
    }

    override fun clearQueuedLaanc() {
        _queuedLaancRequests.value = mutableListOf()
    }

    override fun setFCJustification(justification: String) {
        _fcJustification.value = justification
    }

    override fun setLaancCroppedPolygon(laancCroppedPolygon: List<GeoPolygon>?) {
        _laancCroppedPolygon.value = laancCroppedPolygon
    }

    /**
     * Returns an axis-aligned rectangle in the order northwest, northeast, southeast, southwest.
     * It spans 2 × LAANC_OFFSET in longitude and 1.5 × LAANC_OFFSET in latitude. For example,
     * center (10.0, 50.0) gives longitudes 9.9975 and 10.0025 and latitudes 50.001875 and
     * 49.998125.
     */
    override fun getDefaultLaancPoints(point: Point): List<Point> {
        return listOf(
            Point.fromLngLat(point.longitude() - LAANC_OFFSET, point.latitude() + (LAANC_OFFSET * 0.75)),
            Point.fromLngLat(point.longitude() + LAANC_OFFSET, point.latitude() + (LAANC_OFFSET * 0.75)),
            Point.fromLngLat(point.longitude() + LAANC_OFFSET, point.latitude() - (LAANC_OFFSET * 0.75)),
            Point.fromLngLat(point.longitude() - LAANC_OFFSET, point.latitude() - (LAANC_OFFSET * 0.75))
        )
    }

    override fun requestLaancFeatures(points: List<Point>) {
        // A new SingleEvent is created on every call, so each request is published as a separate
        // event.
        _fetchLaancFeaturesEvent.value = SingleEvent(points)
    }

    companion object {
        /**
         * Half-width of the default rectangle in degrees; the half-height is 0.75 times this.
         */
        const val LAANC_OFFSET = 0.0025
        private const val TAG = "EvtalixLaancRepositoryImp"
    }
}
