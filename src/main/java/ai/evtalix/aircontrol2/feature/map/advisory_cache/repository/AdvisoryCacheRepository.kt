/*
 * Declares the contract for storing advisory records and publishing state about them. Suspend
 * functions read, save and look up records. LiveData and StateFlow properties expose the bookmark,
 * latest advisory, recent searches, cache info and indicator for observers. Implementations decide
 * how the setters and clearState change those flows.
 */
package ai.evtalix.aircontrol2.feature.map.advisory_cache.repository

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.map.advisory_cache.model.DownloadMapEvent
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixAdvisoriesEntity
import ai.evtalix.aircontrol2.util.common.models.Loc
import ai.evtalix.aircontrol2.util.v1_utils.BookmarkIndicator
import androidx.lifecycle.LiveData
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.StateFlow

interface AdvisoryCacheRepository {

    /**
     * The value may be null, so observers must handle the case where no event is present.
     */
    val downloadSearchMapEvent: LiveData<SingleEvent<DownloadMapEvent>?>

    val bookmarkIndicator: StateFlow<BookmarkIndicator>

    val bookmark: StateFlow<EvtalixAdvisoriesEntity?>

    /**
     * Uses a nullable Long, so observers can tell "no value" apart from zero.
     */
    val showCacheInfo: StateFlow<Long?>

    val latestAdvisory: StateFlow<EvtalixAdvisoriesEntity?>

    val recentSearches: StateFlow<List<EvtalixAdvisoriesEntity>>

    suspend fun saveSearch(advisorySearch: EvtalixAdvisoriesEntity)

    suspend fun getBookmark(): EvtalixAdvisoriesEntity?

    suspend fun listSearches(): List<EvtalixAdvisoriesEntity>

    suspend fun getAllCachedRecords(): List<EvtalixAdvisoriesEntity>

    /**
     * May return null, so callers must handle a point with no matching record.
     */
    suspend fun retrieveSearch(point: Point): EvtalixAdvisoriesEntity?

    suspend fun checkLocationNearBookmark(location: Loc?): Boolean

    /**
     * Returns Unit, so any result can reach callers only through the exposed flows.
     */
    suspend fun checkIfViewingCachedValue(location: Loc?)

    suspend fun setLatestAdvisory(advisory: EvtalixAdvisoriesEntity?)

    suspend fun setCurrentBookmark(advisory: EvtalixAdvisoriesEntity?)

    /**
     * Takes a refresh flag that setCurrentBookmark lacks; both setters accept null.
     */
    suspend fun setBookmark(advisory: EvtalixAdvisoriesEntity?, isRefresh: Boolean)

    suspend fun clearState()
}
