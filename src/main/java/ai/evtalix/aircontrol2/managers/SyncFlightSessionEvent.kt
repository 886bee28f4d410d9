/*
 * Uploads one event of sortedEvents, marking its flight's log SYNCING at that flight's first event
 * and NONE after its last, while prev carries the prior event's flightId between calls.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FlightSessionEventEntity
import ai.evtalix.aircontrol2.feature.log.room.SyncStatus
import kotlin.jvm.internal.Ref

suspend fun OfflineUploadManager.syncFlightSessionEvent(
    sortedEvents: List<FlightSessionEventEntity>,
    index: Int,
    event: FlightSessionEventEntity,
    prev: Ref.ObjectRef<String?>,
    token: String
) {
    val nextFlightId = sortedEvents.getOrNull(index = index + 1)?.flightId
    if (event.flightId != prev.element && event.flightId != null) {
        appDatabase.logDao().updateSyncStatus(event.flightId, SyncStatus.SYNCING)
    }
    uploadEvent(event, token)
    // For flightIds A, A, B: index 0 sets A to SYNCING, index 1 sets A to NONE, and index 2 sets B
    // to both.
    if (event.flightId != nextFlightId && event.flightId != null) {
        appDatabase.logDao().updateSyncStatus(event.flightId, SyncStatus.NONE)
    }
    prev.element = event.flightId
}
