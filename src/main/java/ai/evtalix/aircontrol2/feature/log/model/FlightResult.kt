/*
 * Carries one flight's summary values and turns them into a LogEntity for storage. Duration is
 * derived once in init from the two timestamps. toLogEntity returns null and logs the values when
 * start, duration, distance, altitude, id or drone name is missing. Otherwise it fills the import
 * and sync statuses with starting values.
 */
package ai.evtalix.aircontrol2.feature.log.model

import ai.evtalix.aircontrol2.feature.log.room.ImportStatus
import ai.evtalix.aircontrol2.feature.log.room.LogEntity
import ai.evtalix.aircontrol2.feature.log.room.SyncStatus

import android.util.Log

class FlightResult(
    val id: String?,
    val droneName: String?,
    val startTime: Long?,
    val endTime: Long?,
    val distanceTraveled: Double?,
    val photoCaptures: Int,
    val videoCaptures: Int,
    val maxAltitude: Double?,
    val userId: Int?,
    val accountId: Int?,
    val flightSessionId: String?,
    val telemetryPath: String?,
    val equipmentPath: String?,
    val basePath: String?,
    val djiFlightLogPath: String?,
    val startLatitude: Double?,
    val startLongitude: Double?
) {
    /**
     * Null unless both timestamps exist and not clamped, so end 4500 and start 1000 give 3500,
     * while an end before the start gives a negative value.
     */
    var duration: Long? = null

    init {
        if (endTime != null && startTime != null) {
            duration = endTime - startTime
        }
    }

    fun toLogEntity(): LogEntity? {
        // Checking duration here still needs the later !! because a var property cannot be
        // smart-cast.
        if (startTime == null || duration == null || distanceTraveled == null || maxAltitude == null || id == null || droneName == null) {
            Log.d(
                TAG,
                "toLogEntity: A value was null:" +
                        " id: $id, start: $startTime, distance: $distanceTraveled, duration: $duration, droneName: $droneName, maxAltitude: $maxAltitude"
            )
            return null
        }
        // Arguments are positional, so their order must match LogEntity's parameters; longitude
        // comes before latitude, and maxAltitude.toInt() truncates, so 120.9 becomes 120.
        return LogEntity(
            id,
            basePath,
            null,
            startTime,
            droneName,
            distanceTraveled,
            duration!!,
            maxAltitude.toInt(),
            videoCaptures,
            photoCaptures,
            accountId,
            userId,
            flightSessionId,
            telemetryPath,
            equipmentPath,
            ImportStatus.NOT_IMPORTED,
            djiFlightLogPath,
            SyncStatus.NONE,
            ImportStatus.NOT_IMPORTED,
            startLongitude,
            startLatitude
        )
    }

    companion object {
        private const val TAG = "FlightResult"
    }
}
