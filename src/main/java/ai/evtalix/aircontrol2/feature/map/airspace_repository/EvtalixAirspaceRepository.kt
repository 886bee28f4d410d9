/*
 * Declares a source of airspace data exposed as read-only StateFlows and driven by suspending
 * calls. fetchAirspace takes coordinates plus an optional cache type and address. toggleExpanded
 * acts on one card position.
 */
package ai.evtalix.aircontrol2.feature.map.airspace_repository

import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import ai.evtalix.aircontrol2.feature.map.model.UiEvtalixAdvisory
import ai.evtalix.aircontrol2.feature.map.model.UiEvtalixAdvisoryCard
import ai.evtalix.aircontrol2.util.common.models.Loc
import kotlinx.coroutines.flow.StateFlow

interface EvtalixAirspaceRepository {
    val viewState: StateFlow<Int>

    /**
     * Latitude, longitude and location are nullable, so observers must handle null.
     */
    val latitude: StateFlow<Double?>

    val longitude: StateFlow<Double?>

    val location: StateFlow<Loc?>

    val advisory: StateFlow<UiEvtalixAdvisory?>

    val advisoryList: StateFlow<List<UiEvtalixAdvisoryCard>>

    suspend fun fetchAirspace(
        latitude: Double,
        longitude: Double,
        cacheType: SystemMarkerType?,
        associatedAddress: String? = null
    )

    /**
     * Position indexes the cards in advisoryList.
     */
    suspend fun toggleExpanded(position: Int)
}
