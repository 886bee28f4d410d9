/*
 * Three sync states, QUEUED, SYNCING and NONE, with no data or behaviour attached.
 */
package ai.evtalix.aircontrol2.feature.log.room

enum class SyncStatus {
    QUEUED,
    SYNCING,
    NONE
}
