/*
 * Categories stored with each offline area; the DAO filters and bulk-deletes by them.
 */
package ai.evtalix.aircontrol2.room.offline_map.model

enum class OfflineMapType {
    MISSION,
    BOOKMARK,
    SEARCH
}
