package ai.evtalix.aircontrol2.feature.log.room

import androidx.room.Entity
import androidx.room.PrimaryKey

// One row of the flights table per flight
@Entity(tableName = "flights")
data class LogEntity(
    @PrimaryKey val id: String,
    val basePath: String?,
    val processedPath: String? = null,
    val startDate: Long,
    val droneName: String,
    val distance: Double,
    val duration: Long,
    val maxAltitude: Int,
    val videoCaptures: Int,
    val photoCaptures: Int,
    val accountId: Int? = null,
    val userId: Int? = null,
    val sessionId: String? = null,
    val telemetryPath: String?,
    val equipmentPath: String?,
    val importStatus: ImportStatus = ImportStatus.NOT_IMPORTED, // import status of the log
    val djiFlightLogPath: String?,
    val syncStatus: SyncStatus = SyncStatus.NONE,
    val djiFlightLogImportStatus: ImportStatus = ImportStatus.NOT_IMPORTED, // import status of the DJI flight log
    val startLocationLongitude: Double?,
    val startLocationLatitude: Double?,
    val uploadedMediaCount: Int = 0,
    val skippedMediaUpload: Boolean = false,
    val processingRecord: Boolean = false,
    val manualLog: Boolean = false // log created manually by the user
)
