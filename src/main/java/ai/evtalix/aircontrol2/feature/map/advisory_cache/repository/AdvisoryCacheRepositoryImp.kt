/*
 * Keeps one bookmarked advisory and up to five recent searches for the signed-in account and
 * profile in the Room airspace table. Each saved record also gets an offline map region under a
 * fresh random id. setBookmark and saveSearch write rows inside a transaction, then download the
 * new region and delete the regions of rows they replaced. Results go out through StateFlows: an
 * init collector turns the private bookmark cache state into the public indicator.
 * checkLocationNearBookmark and checkIfViewingCachedValue compare a location against the in-memory
 * bookmark and recent searches.
 */
package ai.evtalix.aircontrol2.feature.map.advisory_cache.repository

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.map.advisory_cache.model.AdvisoryCacheState
import ai.evtalix.aircontrol2.feature.map.advisory_cache.model.DownloadMapEvent
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixAdvisoriesEntity
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.room.offline_map.model.OfflineAreaOptions
import ai.evtalix.aircontrol2.room.offline_map.model.OfflineMapType
import ai.evtalix.aircontrol2.util.convertKilometersToFeet
import ai.evtalix.aircontrol2.util.common.models.Loc
import ai.evtalix.aircontrol2.util.v1_utils.BookmarkIndicator

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.withTransaction

import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement

import java.util.Calendar
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AdvisoryCacheRepositoryImp(
    private val database: AppDatabase,
    private val offlineMapManager: OfflineMapManager,
    private val evtalixAccountRepository: EvtalixAccountRepository
): AdvisoryCacheRepository {

    companion object {
        private const val TAG = "AdvisoryCacheRepository"
    }

    /**
     * SupervisorJob keeps a failure in one child (an init collector or a saveSearch region job)
     * from cancelling the others in this scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _bookmark: MutableStateFlow<EvtalixAdvisoriesEntity?> = MutableStateFlow(null)
    override val bookmark: StateFlow<EvtalixAdvisoriesEntity?> = _bookmark

    private val _bookmarkCacheState: MutableStateFlow<AdvisoryCacheState> = MutableStateFlow(
        AdvisoryCacheState.NONE
    )
    /**
     * Written only by updateBookmarkUI and clearState, and read only by the init collector, which
     * turns each value into an indicator.
     */
    private val bookmarkCacheState: StateFlow<AdvisoryCacheState> = _bookmarkCacheState

    /**
     * Both the init collector and checkLocationNearBookmark write this, so whichever emits last
     * decides what is shown.
     */
    private val _bookmarkIndicator = MutableStateFlow(BookmarkIndicator.NO_BOOKMARK)
    override val bookmarkIndicator: StateFlow<BookmarkIndicator> = _bookmarkIndicator

    /**
     * Holds the savedAt time of the cached record at the current location, or null when no record
     * matches or there is no location.
     */
    private val _showCacheInfo: MutableStateFlow<Long?> = MutableStateFlow(null)
    override val showCacheInfo: StateFlow<Long?> = _showCacheInfo

    /**
     * Holds at most five entries. saveSearch emits them newest first; the init collector emits
     * them in the order the DAO returns.
     */
    private val _recentSearches = MutableStateFlow<List<EvtalixAdvisoriesEntity>>(emptyList())
    override val recentSearches: StateFlow<List<EvtalixAdvisoriesEntity>> = _recentSearches

    private val _downloadSearchMapEvent: MutableLiveData<SingleEvent<DownloadMapEvent>?> = MutableLiveData(null)
    override val downloadSearchMapEvent: LiveData<SingleEvent<DownloadMapEvent>?> = _downloadSearchMapEvent

    init {
        coroutineScope.launch {
            launch {
                // StateFlow delivers its current value first, so the starting NONE quickly
                // replaces NO_BOOKMARK with NONE. It skips equal consecutive values and is
                // conflated. Example: SUCCESS and then FAILED within five seconds shows
                // SAVED_W_MESSAGE, then SAVED once the delay ends, and only then ERROR.
                bookmarkCacheState.collect { cacheState ->
                    when (cacheState) {
                        AdvisoryCacheState.FAILED -> {
                            _bookmarkIndicator.emit(BookmarkIndicator.BOOKMARK_ERROR)
                        }
                        AdvisoryCacheState.DOWNLOADING -> {
                            _bookmarkIndicator.emit(BookmarkIndicator.BOOKMARK_SAVING)
                        }
                        AdvisoryCacheState.NONE -> {
                            _bookmarkIndicator.emit(BookmarkIndicator.NONE)
                        }
                        AdvisoryCacheState.SUCCESS -> {
                            _bookmarkIndicator.emit(BookmarkIndicator.BOOKMARK_SAVED_W_MESSAGE)
                            // The collector is suspended here, so any state changes during these
                            // five seconds wait until it resumes.
                            delay(5000)
                            _bookmarkIndicator.emit(BookmarkIndicator.BOOKMARK_SAVED)
                        }
                        else -> { /* DON'T DO ANYTHING */ }
                    }
                }
            }
            launch {
                // Each account-data emission reloads the searches using the current ids and keeps
                // the first five.
                evtalixAccountRepository.accountData.collect {
                    _recentSearches.emit(listSearches().take(5))
                }
            }
        }
    }

    /**
     * Returns -1 when there is no account data, so DAO queries then filter on id -1.
     */
    private fun getAccountId(): Int {
        return evtalixAccountRepository.accountData?.value?.accountId ?: -1
    }

    private fun getProfileId(): Int {
        return evtalixAccountRepository.accountData?.value?.profileId ?: -1
    }

    /**
     * isRefresh only stops cache-state emissions and their indicator changes; the row is still
     * written and the region downloaded. A null advisory reports FAILED and writes nothing.
     */
    override suspend fun setBookmark(advisory: EvtalixAdvisoriesEntity?, isRefresh: Boolean) {
        if (advisory == null) {
            updateBookmarkUI(AdvisoryCacheState.FAILED, isRefresh)
            return
        }

        // Old region ids are collected here and deleted only after the new download has been
        // attempted.
        val previousTileIds = mutableListOf<String>()
        updateBookmarkUI(AdvisoryCacheState.DOWNLOADING, isRefresh)
        val tileId = UUID.randomUUID().toString()
        try {
            database.withTransaction {
                // The lookup uses the signed-in ids, but the delete below uses the advisory's own
                // account and profile ids.
                val currentBookmark = getBookmark()
                if (currentBookmark != null) {
                    val oldTileId = currentBookmark.tileRegionId

                    database.evtalixAirspaceDao().deleteCachedAirspace(
                        accountId = advisory.accountId,
                        profileId = advisory.profileId,
                        cacheType = SystemMarkerType.BOOKMARK
                    )

                    if (oldTileId != null) {
                        previousTileIds.add(oldTileId)
                    }
                }
                // Setting the fresh id before the upsert stores the row already linked to the
                // region downloaded below.
                advisory.tileRegionId = tileId
                advisory.savedAt = System.currentTimeMillis()
                advisory.cacheType = SystemMarkerType.BOOKMARK
                database.evtalixAirspaceDao().upsertAll(listOf(advisory))
            }
            val options = OfflineAreaOptions(
                Point.fromLngLat(advisory.longitude, advisory.latitude),
                tileId,
                OfflineMapType.BOOKMARK
            )

            // The download runs after the transaction has committed. The row therefore stays saved
            // even if the download fails, and the old regions are deleted either way.
            val isSuccess = offlineMapManager.downloadTileStore(options)
            previousTileIds.forEach {
                offlineMapManager.deleteArea(it)
            }

            Log.d(TAG, "setBookmark: Successfully downloaded region")
            val isDownloadSuccess = if (isSuccess) {
                AdvisoryCacheState.SUCCESS
            } else {
                AdvisoryCacheState.FAILED
            }
            updateBookmarkUI(isDownloadSuccess, isRefresh)
            // The bookmark flow is updated even when the download reported failure; only an
            // exception skips this call.
            setCurrentBookmark(advisory)
        } catch (exception: Exception) {
            Log.d(TAG, "setBookmark: Failed to set bookmark - ${exception.localizedMessage}")
            updateBookmarkUI(AdvisoryCacheState.FAILED, isRefresh)
        }

    }

    /**
     * During a refresh nothing is emitted, so the indicator keeps its current value.
     */
    private suspend fun updateBookmarkUI(cacheState: AdvisoryCacheState, isRefresh: Boolean) {
        if (!isRefresh) {
            _bookmarkCacheState.emit(cacheState)
        }
    }

    /**
     * The only writer is setLatestAdvisory.
     */
    private val _latestAdvisory: MutableStateFlow<EvtalixAdvisoriesEntity?> = MutableStateFlow(null)
    override val latestAdvisory: StateFlow<EvtalixAdvisoriesEntity?> = _latestAdvisory

    override suspend fun setLatestAdvisory(advisory: EvtalixAdvisoriesEntity?) {
        _latestAdvisory.emit(advisory)
    }

    /**
     * Returns the first row from the DAO, or null. A database error also gives null, so callers
     * cannot tell an error from having no bookmark.
     */
    override suspend fun getBookmark(): EvtalixAdvisoriesEntity? {
        return try {
            database.withTransaction {
                val dao = database.evtalixAirspaceDao()
                val accountId = getAccountId()
                val profileId = getProfileId()
                val bookmarks = dao.getLatestOfCachedType(accountId, profileId, SystemMarkerType.BOOKMARK)

                if (bookmarks.isNotEmpty()) {
                    bookmarks.first()
                } else {
                    null
                }
            }
        } catch (exception: Exception) {
            Log.d(TAG, "getBookmark: Failed to get bookmark from local DB")
            null
        }
    }

    // Searches

    override suspend fun saveSearch(advisorySearch: EvtalixAdvisoriesEntity) {
        // This changes the caller's object in place; these values are then stored with it.
        advisorySearch.savedAt = Calendar.getInstance().timeInMillis
        advisorySearch.cacheType = SystemMarkerType.SEARCH

        val searchesToSave = mutableListOf<EvtalixAdvisoriesEntity>()
        val searchesToDelete = mutableListOf<EvtalixAdvisoriesEntity>()
        try {
            database.withTransaction {
                val dao = database.evtalixAirspaceDao()
                val accountId = getAccountId()
                val profileId = getProfileId()
                val allSearches = dao.listCachedRecords(
                    accountId = accountId,
                    profileId = profileId,
                    cacheType = SystemMarkerType.SEARCH
                )
                // Example: stored A,B,C,D,E plus a new F with a new address. The list is full, so
                // E is dropped and F added, giving A,B,C,D,F, and E lands in searchesToDelete. If
                // F instead has C's address, F takes C's id and C is removed, giving A,B,D,E,F,
                // and C's region is deleted.
                val savedSearches = allSearches.take(5).toMutableList()
                val existingSearch = savedSearches.find {
                    it.searchAddress == advisorySearch.searchAddress
                }

                // Every save, including a repeated address, gets a new region id, so the matched
                // row's old region is always replaced.
                advisorySearch.tileRegionId = UUID.randomUUID().toString()
                if (existingSearch != null) {
                    // Reusing the existing id makes the upsert overwrite that row; the old row
                    // counts as removed, so its region is swapped for one under the fresh id.
                    advisorySearch.id = existingSearch.id
                    savedSearches.removeIf { it.id == advisorySearch.id }
                } else {
                    val isFull = savedSearches.size >= 5
                    if (isFull) {
                        savedSearches.removeLast()
                    }
                }
                savedSearches.add(advisorySearch)
                // subtract compares entities by equality. Stored rows beyond the first five also
                // land here, so their regions are deleted too.
                searchesToDelete.addAll(allSearches.subtract(savedSearches.toSet()))

                // This trim runs before the upsert, so the kept rows, including the new search,
                // are written after it.
                dao.deleteOldestCachedRecords(
                    accountId = accountId,
                    profileId = profileId,
                    amountOfNewestRecordsToKeep = 5,
                    cacheType = SystemMarkerType.SEARCH
                )

                dao.upsertAll(savedSearches)
                searchesToSave.addAll(savedSearches)
            }
            // This job is not awaited, so saveSearch emits the list and returns before the regions
            // are deleted or downloaded. Errors inside it are not caught by the surrounding try.
            coroutineScope.launch(Dispatchers.IO) {
                Log.d(TAG, "saveSearch: Searches to delete size: ${searchesToDelete.size}")
                for (evtalixSearch in searchesToDelete) {
                    val previousRegionId = evtalixSearch.tileRegionId
                    Log.d(TAG, "saveSearch: Deleting $previousRegionId")
                    previousRegionId?.let { offlineMapManager.deleteArea(it) }
                }
                // tileRegionId was set inside the transaction, so this download uses the id stored
                // with the row.
                advisorySearch.tileRegionId?.let {
                    val options = OfflineAreaOptions(
                        Point.fromLngLat(advisorySearch.longitude, advisorySearch.latitude),
                        it,
                        OfflineMapType.SEARCH
                    )
                    offlineMapManager.downloadTileStore(options)
                }
            }
            // The new search carries the current time, so it comes first after this newest-first
            // sort.
            val sortedSearches = searchesToSave.sortedBy { it.savedAt }.reversed()
            _recentSearches.emit(sortedSearches)
        } catch (exception: Exception) {
            Log.d(TAG, "saveSearch: Failed to get save search to local DB: ${exception.localizedMessage}")
            Log.d(TAG, "saveSearch: ${exception.stackTrace}")
        }
    }

    /**
     * The DAO matches the point's exact latitude and longitude. The first match is returned, and a
     * database error gives null.
     */
    override suspend fun retrieveSearch(point: Point): EvtalixAdvisoriesEntity? {
        return try {
            database.withTransaction {
                val dao = database.evtalixAirspaceDao()
                val accountId = getAccountId()
                val profileId = getProfileId()
                val searches = dao.getCachedAirspaceByCacheType(
                    accountId = accountId,
                    profileId = profileId,
                    latitude = point.latitude(),
                    longitude = point.longitude(),
                    cacheType = SystemMarkerType.SEARCH
                )
                return@withTransaction if (searches.isNotEmpty()) {
                    searches.first()
                } else {
                    null
                }
            }
        } catch (exception: Exception) {
            Log.d(TAG, "getSearch: Failed to get search from local DB")
            return null
        }
    }

    /**
     * Runs without a transaction and returns an empty list on error, keeping the DAO's order.
     */
    override suspend fun listSearches(): List<EvtalixAdvisoriesEntity> {
        return try {
            val dao = database.evtalixAirspaceDao()
            val accountId = getAccountId()
            val profileId = getProfileId()
            dao.listCachedRecords(accountId, profileId, SystemMarkerType.SEARCH)
        } catch (exception: Exception) {
            Log.d(TAG, "listSearches: Failed to list searches from DB")
            listOf()
        }
    }

    /*
    Check if the location is within 300 feet of the bookmark location.
     */
    override suspend fun checkLocationNearBookmark(location: Loc?): Boolean {
        // While a save is in progress, the check returns early so it does not overwrite the saving
        // indicator.
        if (_bookmarkIndicator.value == BookmarkIndicator.BOOKMARK_SAVING) return false
        // Uses the in-memory bookmark set by setCurrentBookmark, not a database read.
        val bookmark = bookmark.value

        if (bookmark == null) {
            _bookmarkIndicator.emit(BookmarkIndicator.NO_BOOKMARK)
            return false
        }

        val lat = bookmark.latitude
        val lng = bookmark.longitude

        if (location != null) {
            // Turf measures distance in kilometres by default. Example: 0.1 km converts to about
            // 328 ft, which is over 300, so the indicator becomes NO_BOOKMARK.
            val distance = TurfMeasurement.distance(
                Point.fromLngLat(location.longitude, location.latitude),
                Point.fromLngLat(lng, lat),
            )
            val isNear = distance.convertKilometersToFeet() <= 300
            return if (isNear) {
                _bookmarkIndicator.emit(BookmarkIndicator.BOOKMARK_SAVED)
                true
            } else {
                _bookmarkIndicator.emit(BookmarkIndicator.NO_BOOKMARK)
                false
            }
        } else {
            // A null location returns false and leaves the indicator unchanged.
            return false
        }
    }

    /**
     * Returns searches first (up to five), then at most one bookmark. Nothing is caught here, so
     * DAO errors reach the caller.
     */
    override suspend fun getAllCachedRecords(): List<EvtalixAdvisoriesEntity> {
        val cachedValues = mutableListOf<EvtalixAdvisoriesEntity>()
        val dao = database.evtalixAirspaceDao()
        val accountId = getAccountId()
        val profileId = getProfileId()
        val searches = dao.listCachedRecords(accountId, profileId, SystemMarkerType.SEARCH).take(5)
        val bookmarks = dao.listCachedRecords(accountId, profileId, SystemMarkerType.BOOKMARK).take(1)
        cachedValues.addAll(searches)
        cachedValues.addAll(bookmarks)
        return cachedValues.toList()
    }

    /*
    * Determine if the requester is currently viewing an advisory saved to cache
    * */
    override suspend fun checkIfViewingCachedValue(location: Loc?) {
        if (location == null) {
            // Hide cache info if no location shared
            _showCacheInfo.emit(null)
            return
        }

        // The bookmark is listed first, so on a tie its savedAt wins. A null bookmark is skipped
        // by the null check.
        val allSearches = mutableListOf(bookmark.value)
        allSearches.addAll(_recentSearches.value)
        val matchingField = allSearches.find {
            // Coordinates must match exactly as doubles; a nearby location does not count.
            it != null && it.latitude == location.latitude && it.longitude == location.longitude
        }
        _showCacheInfo.emit(matchingField?.savedAt)
    }

    /**
     * This is the only place that writes the bookmark flow.
     */
    override suspend fun setCurrentBookmark(advisory: EvtalixAdvisoriesEntity?) {
        _bookmark.emit(advisory)
    }

    /**
     * If the state is already NONE, StateFlow emits nothing, so an indicator set by
     * checkLocationNearBookmark stays as it is.
     */
    override suspend fun clearState() {
        _bookmarkCacheState.emit(AdvisoryCacheState.NONE)
    }
}
