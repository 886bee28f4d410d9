/*
 * Keeps the map's airspace state (coordinates, a Constants.STATE_* view code, the advisory and its
 * card list) in StateFlows that observers read. fetchAirspace cancels any earlier request,
 * publishes a loading state, then asks getAirspace for data. getAirspace uses the network when
 * online, or a cached bookmark or search entry when offline, records the result in the cache, and
 * setAirspace publishes it. Three collectors started in init react to account changes by
 * refreshing the bookmark, to coordinate changes by updating cache flags, and to an
 * offline-to-online switch by fetching again. getNetworkAirspace turns every failure except
 * cancellation into null.
 */
package ai.evtalix.aircontrol2.feature.map.airspace_repository

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.map.advisory_cache.repository.AdvisoryCacheRepository
import ai.evtalix.aircontrol2.feature.map.bookmark.room.mappers.toEvtalixAdvisoriesData
import ai.evtalix.aircontrol2.feature.map.bookmark.room.mappers.toEvtalixAdvisoriesEntity
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import ai.evtalix.aircontrol2.feature.map.model.UiEvtalixAdvisory
import ai.evtalix.aircontrol2.feature.map.model.UiEvtalixAdvisoryCard
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixAuthenticatedService
import ai.evtalix.aircontrol2.services.api.advisories.model.EvtalixAdvisoriesData
import ai.evtalix.aircontrol2.services.api.advisories.model.EvtalixAdvisoriesResponse
import ai.evtalix.aircontrol2.services.api.advisories.model.toUiEvtalixAdvisory
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.ui.Constants
import ai.evtalix.aircontrol2.util.common.models.Loc

import android.util.Log

import com.mapbox.geojson.Point

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

import retrofit2.Response
import retrofit2.awaitResponse

/**
 * The init collectors and every fetch job run in the injected coroutineScope, so they live only as
 * long as that scope.
 */
class EvtalixAirspaceRepositoryImp(
    private val coroutineScope: CoroutineScope,
    private val service: EvtalixApiService,
    private val locationService: LocationService,
    private val authenticatedService: EvtalixAuthenticatedService,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val networkConnection: NetworkConnection,
    internal val advisoryCacheRepository: AdvisoryCacheRepository,
) : EvtalixAirspaceRepository {

    companion object {
        private const val TAG = "EvtalixAirspaceRepository"
    }

    /**
     * Holds the most recent job launched by fetchAirspace, so that starting a new fetch cancels
     * the one before it.
     */
    private var networkRequestJob: Job? = null

    /**
     * Stays null until the first connectivity value arrives. That first value only seeds it, so
     * only later changes can trigger a refetch.
     */
    internal var previousNetworkStatus: Boolean? = null

    private val _location = MutableStateFlow<Loc?>(null)
    override val location: StateFlow<Loc?> = _location

    private val _latitude = MutableStateFlow<Double?>(null)
    override val latitude: StateFlow<Double?> = _latitude

    private val _longitude = MutableStateFlow<Double?>(null)
    override val longitude: StateFlow<Double?> = _longitude

    private val _viewState = MutableStateFlow(Constants.STATE_DEFAULT)
    override val viewState: StateFlow<Int> = _viewState

    private val _advisory = MutableStateFlow<UiEvtalixAdvisory?>(null)
    override val advisory: StateFlow<UiEvtalixAdvisory?> = _advisory

    private val _advisoryList = MutableStateFlow<List<UiEvtalixAdvisoryCard>>(listOf())
    override val advisoryList: StateFlow<List<UiEvtalixAdvisoryCard>> = _advisoryList

    init {
        coroutineScope.launch {
            evtalixAccountRepository.accountData.collect {
                // Missing account data maps to -1 for both ids, so the bookmark refresh still runs
                // when nobody is signed in.
                val accountId = it?.accountId ?: -1
                val profileId = it?.profileId ?: -1
                refreshBookmark(accountId, profileId)
            }
        }

        coroutineScope.launch(Dispatchers.IO) {
            // Both StateFlows start at null, so combine emits Loc(null, null) straight away.
            // Latitude and longitude are emitted one after the other, so a move from (10, 20) to
            // (30, 40) may briefly produce Loc(30, 20).
            combine(latitude, longitude) { lat, lng ->
                val loc = Loc(lat, lng)
                _location.emit(loc)
                // Cache state is cleared before both checks run, so flags left over from the
                // previous location cannot survive into the new one.
                advisoryCacheRepository.clearState()
                advisoryCacheRepository.checkLocationNearBookmark(loc)
                advisoryCacheRepository.checkIfViewingCachedValue(loc)
            }.collect()
        }

        coroutineScope.launch {
            networkConnection.connectionStatus.collect { connectionStatus ->
                val previousConnectionStatus = this@EvtalixAirspaceRepositoryImp.previousNetworkStatus
                // The first status is only stored here, so the app's initial online state does not
                // cause a fetch.
                if (previousConnectionStatus == null) {
                    this@EvtalixAirspaceRepositoryImp.previousNetworkStatus = connectionStatus
                    return@collect
                }

                // Only a false-to-true change refetches. For the sequence true, false, true, only
                // the third value triggers a fetch.
                if (!previousConnectionStatus && connectionStatus) {
                    val latitude = latitude.value
                    val longitude = longitude.value

                    if (latitude != null && longitude != null) {
                        // REFRESH is neither SEARCH nor BOOKMARK, so getAirspace stores this
                        // result only as the latest advisory and overwrites no bookmark or search
                        // entry.
                        fetchAirspace(latitude, longitude, SystemMarkerType.REFRESH)
                    }
                }

                this@EvtalixAirspaceRepositoryImp.previousNetworkStatus = connectionStatus
            }
        }
    }

    /**
     * Publishes the stored bookmark as current even when it is null. It then refetches at the
     * bookmark's own coordinates and overwrites the stored entry with fresh data under the given
     * ids. If the network call fails, the stored bookmark is left as it was.
     */
    internal suspend fun refreshBookmark(accountId: Int, profileId: Int) {
        val entity = advisoryCacheRepository.getBookmark()
        advisoryCacheRepository.setCurrentBookmark(entity)
        if (entity == null) return

        val advisoryData = this@EvtalixAirspaceRepositoryImp.getNetworkAirspace(
            entity.latitude,
            entity.longitude
        ) ?: return /* Nothing to refresh if we don't have data */

        val updatedEntity = advisoryData.toEvtalixAdvisoriesEntity(
            accountId,
            profileId,
            entity.latitude,
            entity.longitude
        )

        advisoryCacheRepository.setBookmark(updatedEntity, true)
    }

    override suspend fun fetchAirspace(
        latitude: Double,
        longitude: Double,
        cacheType: SystemMarkerType?,
        associatedAddress: String?
    ) {
        try {
            networkRequestJob?.cancel()
            // fetchAirspace returns once this job is launched, and the request then runs
            // asynchronously in coroutineScope.
            this.networkRequestJob = coroutineScope.launch {
                // Publishing the coordinates first lets the location collector update the cache
                // flags while the request is still in flight.
                this@EvtalixAirspaceRepositoryImp._latitude.emit(latitude)
                this@EvtalixAirspaceRepositoryImp._longitude.emit(longitude)
                // STATE_LOADING is set before the request so observers see this state until the
                // fetch resolves.
                setAirspace(Constants.STATE_LOADING, null, latitude, longitude)

                // A null result here means no network data and no matching cache entry. The branch
                // below chooses which failure state to show.
                val data = getAirspace(latitude, longitude, cacheType, associatedAddress)
                if (data != null) {
                    setAirspace(Constants.STATE_DEFAULT, data, latitude, longitude)
                } else {
                    // With no data, connectivity decides between STATE_ERROR (online) and
                    // STATE_NO_INTERNET (offline).
                    if (networkConnection.connectionStatus.value) {
                        setAirspace(Constants.STATE_ERROR, null, latitude, longitude)
                    } else {
                        setAirspace(Constants.STATE_NO_INTERNET, null, latitude, longitude)
                    }
                }
            }
        } catch (e: Exception) {
            _viewState.emit(Constants.STATE_ERROR)
            Log.i(TAG, "fetchAirspace: ${e.stackTrace}")
        }
    }

    /**
     * A null advisory publishes a null advisory and an empty card list. viewState is emitted
     * before the list and the advisory, so an observer may briefly see the new state alongside the
     * previous list.
     */
    private suspend fun setAirspace(
        state: Int,
        advisory: EvtalixAdvisoriesData?,
        latitude: Double,
        longitude: Double
    ) {
        _latitude.emit(latitude)
        _longitude.emit(longitude)

        val uiEvtalixAdvisory = advisory?.toUiEvtalixAdvisory()
        // Cards are rebuilt from scratch on every publish, so no per-card state set through
        // toggleExpanded on the old list carries over.
        val uiEvtalixAdvisoryCardList = advisory?.advisories?.map {
            UiEvtalixAdvisoryCard(it)
        } ?: ArrayList()

        _viewState.emit(state)
        _advisoryList.emit(uiEvtalixAdvisoryCardList)
        _advisory.emit(uiEvtalixAdvisory)
    }

    /**
     * Position must be a valid index into the current list, otherwise list access throws. The item
     * is copied into a new list with its expanded flag flipped, so the StateFlow receives an
     * unequal value and emits it. For example, card 2 with expanded=false becomes true.
     */
    override suspend fun toggleExpanded(position: Int) {
        val list = _advisoryList.value.toMutableList()
        val listItem = list[position]
        list[position] = listItem.copy(expanded = !listItem.expanded)
        _advisoryList.emit(list)
    }

    /**
     * When offline, BOOKMARK returns the stored bookmark whatever the given coordinates are,
     * SEARCH looks up a cached search at the point, and any other type yields null. When online,
     * the network is used. Any data found is stamped with the current account ids, and it is
     * stored as the latest advisory even when it came from the cache.
     */
    private suspend fun getAirspace(
        latitude: Double,
        longitude: Double,
        cacheType: SystemMarkerType?,
        associatedAddress: String?
    ): EvtalixAdvisoriesData? {
        // Get data from network or cache
        val advisoriesData = if (!networkConnection.connectionStatus.value) {
            when (cacheType) {
                SystemMarkerType.BOOKMARK -> {
                    val entity = advisoryCacheRepository.getBookmark()
                    entity?.toEvtalixAdvisoriesData()
                }
                SystemMarkerType.SEARCH -> {
                    // Point.fromLngLat takes longitude first, unlike this method's parameter
                    // order.
                    val point = Point.fromLngLat(longitude, latitude)
                    val entity = advisoryCacheRepository.retrieveSearch(point)
                    entity?.toEvtalixAdvisoriesData()
                }
                else -> null
            }
        } else {
            getNetworkAirspace(latitude, longitude)
        } ?: return null

        // Conversion to Entity for caching purposes
        val accountId = evtalixAccountRepository.accountData.value?.accountId ?: -1
        // As in the account collector, -1 stands in for each id when no account data is present.
        val profileId = evtalixAccountRepository.accountData.value?.profileId ?: -1

        val entity = advisoriesData.toEvtalixAdvisoriesEntity(
            accountId,
            profileId,
            latitude,
            longitude
        )

        // Save to the correct location in the database
        if (networkConnection.connectionStatus.value) {
            // A search result is saved only when an address is supplied, because the address is
            // written onto the entity before saving.
            if (cacheType == SystemMarkerType.SEARCH && associatedAddress != null) {
                entity.searchAddress = associatedAddress
                advisoryCacheRepository.saveSearch(entity)
            }

            // The bookmark is written only when online, so cached data read offline is never
            // written back over itself.
            if (cacheType == SystemMarkerType.BOOKMARK) {
                advisoryCacheRepository.setBookmark(entity, true)
            }
        }

        // Save as the latest advisory
        advisoryCacheRepository.setLatestAdvisory(entity)

        // The caller gets the raw data rather than the entity, because setAirspace builds the UI
        // models from it.
        return advisoriesData
    }

    /**
     * A null call, a non-2xx status, a null body or null data each throw inside the try and end in
     * the log and null return below.
     */
    private suspend fun getNetworkAirspace(latitude: Double, longitude: Double): EvtalixAdvisoriesData? {
        try {
            // Use the authenticated endpoint when a signed-in account and token are available
            val currentAccount = evtalixAccountRepository.currentAccount.value
            val authenticated = evtalixAccountRepository.authenticated.value
            val tokens = evtalixAccountRepository.tokens.value

            val networkResponse: Response<EvtalixAdvisoriesResponse> =
                if (currentAccount != null && authenticated && tokens != null) {
                    // The id_token, not any other token field, is sent as the Bearer credential.
                    val tokenLabel = "Bearer ${tokens.id_token}"
                    val call = authenticatedService.getAuthenticatedAdvisories(
                        currentAccount.id,
                        latitude,
                        longitude,
                        tokenLabel
                    )
                    call?.awaitResponse() ?: throw Exception("Could not retrieve authenticated advisories.")
                } else {
                    val call = service.getAdvisories(latitude, longitude)
                    call?.awaitResponse() ?: throw Exception("Could not retrieve advisories.")
                }

            // An unsuccessful response from the server is treated as a failure
            if (!networkResponse.isSuccessful) {
                // The status code is put into the message even though the generic catch below
                // discards it.
                throw Exception("Could not retrieve advisories. status=${networkResponse.code()}")
            }

            // The response body wraps the advisory data
            val advisoryResponse = networkResponse.body()

            return advisoryResponse?.data ?: throw Exception("Could not retrieve advisories. status=${networkResponse.code()} body=${networkResponse.body()}")
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a fetch cancelled by a newer fetchAirspace call
            // stops there and does not go on to publish an error state.
            throw e
        } catch (e: Exception) { }

        // Every swallowed failure reaches this point and returns null. Callers then tell error and
        // no-internet apart by connectivity alone.
        Log.d(TAG, "getNetworkAirspace: Failed to get network airspace")
        return null
    }
}
