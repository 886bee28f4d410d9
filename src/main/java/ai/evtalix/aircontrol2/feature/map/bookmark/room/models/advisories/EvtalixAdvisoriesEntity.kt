/*
 * Holds advisories, airports, classes, a colour and an overview for one position, tied to an
 * account and profile.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories

import ai.evtalix.aircontrol2.models.EvtalixColor

/**
 * Id, cacheType, tileRegionId, savedAt and searchAddress default to null, so an instance can be
 * built before they are set.
 */
data class EvtalixAdvisoriesEntity(
    var id: Long? = null,
    var accountId: Int,
    var profileId: Int,
    val latitude: Double,
    val longitude: Double,
    val color: EvtalixColor,
    val overview: EvtalixOverviewEntity,
    val airports: List<String>,
    val classes: List<String>,
    val advisories: List<EvtalixAdvisoryEntity>,
    var cacheType: SystemMarkerType? = null,
    var tileRegionId: String? = null,
    var savedAt: Long? = null,
    var searchAddress: String? = null
)
