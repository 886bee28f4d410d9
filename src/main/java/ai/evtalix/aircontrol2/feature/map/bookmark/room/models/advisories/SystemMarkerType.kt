package ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories

import kotlinx.serialization.Serializable

/**
 * markers can be created by multiple sources.
 */
@Serializable
enum class SystemMarkerType {
    /**
     * Serialized by constant name, so renaming or removing one breaks decoding of previously
     * stored markers.
     */
    INIT, BOOKMARK, SEARCH, SEARCH_CURRENT_LOCATION, USER_CLICK, CURRENT_LOCATION, REFRESH, MISSION
}
