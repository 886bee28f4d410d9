/*
 * Names the three airspace collection kinds, SEARCH, POINT and BOOKMARK, which carry no data of
 * their own.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.model

enum class AirspaceCollectionType {
    SEARCH,
    POINT,
    BOOKMARK
}
