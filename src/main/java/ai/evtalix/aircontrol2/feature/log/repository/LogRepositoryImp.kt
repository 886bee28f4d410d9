/*
 * Records a drone flight from live DJI telemetry and stores its summary in Room. startCapturing
 * creates a fresh log id, opens two file loggers under the log save directory, publishes the
 * capture path and, when a session id is given, inserts a LogEntity row. While that path is
 * non-null, collector objects built in init receive every telemetry change together with the path,
 * and two one-second loops add distance and duration to the row by its id. stopCapturing ends the
 * loops and leaves a job waiting on the video state, and clearVariables resets the per-flight
 * state. The remaining methods wrap DAO and upload calls, and most of them return false instead of
 * throwing.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaManagerFactory
import ai.evtalix.aircontrol2.feature.log.room.ImportStatus
import ai.evtalix.aircontrol2.feature.log.room.LogDAO
import ai.evtalix.aircontrol2.feature.log.room.LogEntity
import ai.evtalix.aircontrol2.feature.log.room.MediaDAO
import ai.evtalix.aircontrol2.feature.log.room.SyncStatus
import ai.evtalix.aircontrol2.feature.log.work_managers.ProcessLogWorkManager
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.util.FileLogger
import ai.evtalix.aircontrol2.util.convertKilometersToFeet
import ai.evtalix.aircontrol2.util.ext.createToast
import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import org.slf4j.Logger

class LogRepositoryImp @Inject constructor(
    private val context: Context,
    internal val logDAO: LogDAO,
    internal val mediaDAO: MediaDAO,
    internal val djiManager: DJIManager,
    private val evtalixApiService: EvtalixApiService,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val fsMediaManagerFactory: FSMediaManagerFactory,
    internal val gson: Gson
) : LogRepository {

    companion object {
        private const val TAG = "LogRepositoryImp"
    }

    /**
     * The SupervisorJob means a collector that fails does not cancel its sibling collectors or the
     * timer loops launched in the same scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * A non-null value means capturing is active. Every telemetry combine in init includes this
     * flow, and both timer loops check it on each pass.
     */
    private val _captureLogsPath = MutableStateFlow<String?>(null)
    val captureLogsPath: StateFlow<String?> = _captureLogsPath

    /**
     * Set together with equipmentLogPath by initializeLogger and cleared by clearVariables.
     */
    private var telemetryLogPath: String? = null

    private var equipmentLogPath: String? = null

    /**
     * Stays null until the first startCapturing, so logTelemetry drops messages before then.
     */
    private var telemetryLogger: Logger? = null

    private var equipmentLogger: Logger? = null

    private var distanceCalculationJob: Job? = null

    private var durationCalculationJob: Job? = null

    /**
     * The last sampled position in the distance loop. When it is null, the next fix only seeds it
     * and adds no distance.
     */
    private var previousPosition: LocationCoordinate3D? = null

    /**
     * The running total in feet for this object. The database total is increased separately
     * through logDAO on each tick.
     */
    private var distanceTraveled = 0.0

    private var telemetryFileLogger: FileLogger? = null

    private var equipmentFileLogger: FileLogger? = null

    /**
     * The id of the log row being captured. It is read by both timer loops and by stopCapturing,
     * and a null value makes stopCapturing return null.
     */
    internal var uuid: String? = null

    /**
     * This is internal so that collector objects receiving this repository can raise it.
     * clearVariables resets it to 0.0.
     */
    internal val _maxAltitude = MutableStateFlow<Double>(0.0)

    val maxAltitude: StateFlow<Double> = _maxAltitude

    private var flightSessionUUID: String? = null

    internal var startTime: Long? = null

    /**
     * Driven by the onVideoCaptured collector and watched by the stop job that stopCapturing
     * launches.
     */
    internal val _waitingForVideo = MutableStateFlow<Boolean>(false)

    private val waitingForVideo: StateFlow<Boolean> = _waitingForVideo

    // Pending stop-capturing job per flight log id
    internal val jobToFlightMap = mutableMapOf<String, Job>()

    /**
     * Each launch stays alive for the lifetime of this object. Combined flows emit again whenever
     * any of their sources changes, including the capture path. Because of this, every collector
     * also sees capturing start and stop.
     */
    init {
        coroutineScope.launch(Dispatchers.IO) {
            djiManager.logManager.newlyGeneratedMediaObserver
                .subscribe(MediaRecordConsumer<Unit>(this@LogRepositoryImp))

        }

        coroutineScope.launch(Dispatchers.IO) {
            djiManager.logManager.onVideoCaptured.collect(
                WaitingForVideoCollector<Boolean>(
                    this@LogRepositoryImp
                )
            )
        }

        coroutineScope.launch(Dispatchers.IO) {
            // Each combine emits only after all of its sources have emitted at least once. The
            // terminal collect() exists only to drive the collector's side effects.
            djiManager.logManager.position.combine(
                captureLogsPath, PositionTelemetryCollector(this@LogRepositoryImp)::invoke
            ).collect()
        }

        coroutineScope.launch(Dispatchers.IO) {
            combine(
                djiManager.logManager.satelliteCount,
                djiManager.logManager.gpsSignal,
                captureLogsPath,
                GpsTelemetryCollector(this@LogRepositoryImp)::invoke
            ).collect()
        }

        coroutineScope.launch(Dispatchers.IO) {
            djiManager.logManager.velocity.combine(
                captureLogsPath,
                VelocityTelemetryLogger(this@LogRepositoryImp)::invoke
            ).collect()
        }

        coroutineScope.launch(Dispatchers.IO) {
            combine(
                djiManager.logManager.rthSet,
                djiManager.logManager.rthTriggered,
                captureLogsPath,
                RthTelemetryLogger(this@LogRepositoryImp)::invoke
            ).collect()
        }

        coroutineScope.launch(Dispatchers.IO) {
            djiManager.logManager.compassHeading.combine(
                captureLogsPath,
                CompassTelemetryLogger(this@LogRepositoryImp)::invoke
            ).collect()
        }

        coroutineScope.launch(Dispatchers.IO) {
            djiManager.logManager.homePoint.combine(
                captureLogsPath,
                HomePointTelemetryLogger(this@LogRepositoryImp)::invoke
            ).collect()
        }

        coroutineScope.launch(Dispatchers.IO) {
            // The battery flows are passed as an array, with captureLogsPath as the last element.
            BatteryStateCombineFlow(arrayOf(
                djiManager.logManager.voltage,
                djiManager.logManager.current,
                djiManager.logManager.batterySerialNumber,
                djiManager.logManager.temperature,
                djiManager.logManager.chargeValue,
                djiManager.logManager.chargePercent,
                captureLogsPath
            ), this@LogRepositoryImp).collect()

        }

        coroutineScope.launch(Dispatchers.IO) {
            combine(
                djiManager.logManager.aircraftFirmware,
                djiManager.logManager.aircraftSerialNumber,
                djiManager.logManager.productType,
                djiManager.logManager.name,
                captureLogsPath
            ) { firmware, serial, productType, name, path ->
                AircraftFrameCollector(this@LogRepositoryImp)(serial, firmware, productType, name, path)
            }.collect()
        }

        coroutineScope.launch(Dispatchers.IO) {
            BatteryCombineFlow(arrayOf(
                djiManager.logManager.batteryCurrentCapacity,
                djiManager.logManager.lifetimeRemainingPercent,
                djiManager.logManager.cycles,
                djiManager.logManager.batterySerialNumber,
                djiManager.logManager.batteryFirmware,
                djiManager.logManager.lifetimeRemainingPercent,
                djiManager.logManager.productType,
                captureLogsPath
            ), this@LogRepositoryImp).collect()
        }

        coroutineScope.launch(Dispatchers.IO) {
            // This one collects the capture path alone, so it runs on each start and stop of
            // capturing.
            captureLogsPath.collect(DeviceFrameCollector<String?>(this@LogRepositoryImp))
        }

        // Each non-null path resets startTime; the timer loops are started by initInitialFlightData
        // alone. Writing the same path back does not re-trigger this collector, because a StateFlow
        // ignores a value equal to its current one.
        coroutineScope.launch {
            captureLogsPath.collect { path ->
                if (path == null) return@collect
                startTime = System.currentTimeMillis()
                _captureLogsPath.value = path
            }
        }
    }

    /**
     * Cancels any earlier loop first and is called from initInitialFlightData alone, so only one
     * distance loop runs at a time.
     */
    private fun startDistanceCollection() {
        distanceCalculationJob?.cancel()
        // Samples once per second rather than on each position update. For example, a drone moving
        // at 10 m/s adds about 0.01 km per tick before that distance is converted to feet.
        distanceCalculationJob = coroutineScope.launch {
            while (captureLogsPath.value != null) {
                val currentPosition =
                    djiManager.logManager.position.value
                // On the first sample after a reset, the fix is only stored as the baseline. This
                // keeps the distance from being measured against a stale or null point.
                if (previousPosition == null && currentPosition != null) {
                    previousPosition = currentPosition
                    delay(1000)
                    continue
                }
                val longitude = currentPosition?.longitude
                val latitude = currentPosition?.latitude
                val previousLongitude = previousPosition?.longitude
                val previousLatitude = previousPosition?.latitude
                // A missing coordinate on either side skips the tick without moving the baseline,
                // so the next valid fix is measured from the last valid one.
                if (longitude == null || latitude == null || previousLongitude == null || previousLatitude == null) {
                    delay(1000)
                    continue
                } else {
                    // Turf returns the great-circle distance in kilometres by default.
                    val distance = TurfMeasurement.distance(
                        Point.fromLngLat(longitude, latitude),
                        Point.fromLngLat(previousLongitude, previousLatitude)
                    )
                    val convertedValue = abs(distance.convertKilometersToFeet())
                    // The baseline moves forward only after a distance has been counted, so each
                    // stretch of the path is counted once.
                    previousPosition = currentPosition
                    distanceTraveled += convertedValue
                    uuid?.let { logDAO.increaseLogDistanceTraveled(it, convertedValue) }
                    delay(1000)
                }
            }
        }
        distanceCalculationJob?.start()
    }

    private fun endDistanceCollection() {
        distanceCalculationJob?.cancel()
    }

    private fun startDurationCollection() {
        durationCalculationJob?.cancel()
        // Each pass adds 1000 ms after a full delay, so a partial second before cancellation is
        // not counted. For example, stopping 3.5 s in records 3000 ms.
        durationCalculationJob = coroutineScope.launch {
            while (captureLogsPath.value != null) {
                delay(1000)
                // Ticks with no current log id advance nothing.
                uuid?.let {
                    logDAO.increaseFlightDuration(it, 1000)
                }
            }
        }
        durationCalculationJob?.start()
    }

    private fun endDurationCollection() {
        durationCalculationJob?.cancel()
    }

    override fun startCapturing(userId: Int?, accountId: Int?, flightSessionUUID: String?) {
        // A repeated call for the same session while capturing is already active is ignored. A
        // different session id, or a call made while idle, starts a new log.
        if (captureLogsPath.value != null && this.flightSessionUUID == flightSessionUUID) {
            return
        }
        this.flightSessionUUID = flightSessionUUID
        // Every accepted start gets a new log id, even when the session matches a previous one.
        val nonNullUUID = UUID.randomUUID().toString()
        uuid = nonNullUUID
        // The file loggers are opened and the path is published before the row is inserted.
        // Telemetry can therefore reach the files before the LogEntity exists.
        val path = djiManager.logManager.getLogSaveDirectory()
        val (telemetryPath, equipmentPath) = initializeLogger(path)
        initInitialFlightData(path)
        // Without a session id, files and timers still run but no row is inserted, so the per-id
        // DAO increments have no row of their own to update.
        if (flightSessionUUID != null) {
            coroutineScope.launch(Dispatchers.IO) {
                val currentTime = System.currentTimeMillis()
                val aircraftName =
                    djiManager.logManager.productType.value?.name?.lowercase()
                        ?: ""
                val point = djiManager.logManager.position.value
                val longitude = point?.longitude ?: 0.0
                val latitude = point?.latitude ?: 0.0
                createFlightLog(
                    nonNullUUID,
                    currentTime,
                    aircraftName,
                    accountId,
                    userId,
                    flightSessionUUID,
                    telemetryPath,
                    equipmentPath,
                    latitude,
                    longitude
                )
            }
        }
    }

    private suspend fun createFlightLog(
        uuid: String,
        startTime: Long,
        aircraftName: String,
        accountId: Int?,
        userId: Int?,
        flightSessionId: String,
        telemetryFilePath: String,
        equipmentFilePath: String,
        startLatitude: Double,
        startLongitude: Double
    ) {
        // Counters start at zero and grow through the timer loops. basePath is read from
        // captureLogsPath when this coroutine runs, not taken from the call arguments.
        val newLogEntity = LogEntity(
            id = uuid,
            basePath = captureLogsPath.value,
            startDate = startTime,
            droneName = aircraftName,
            distance = 0.0,
            duration = 0,
            maxAltitude = 0,
            videoCaptures = 0,
            photoCaptures = 0,
            accountId = accountId,
            userId = userId,
            sessionId = flightSessionId,
            telemetryPath = telemetryFilePath,
            equipmentPath = equipmentFilePath,
            importStatus = ImportStatus.NOT_IMPORTED,
            djiFlightLogPath = null,
            syncStatus = SyncStatus.NONE,
            djiFlightLogImportStatus = ImportStatus.NOT_IMPORTED,
            startLocationLatitude = startLatitude,
            startLocationLongitude = startLongitude
        )
        // A failed insert is reported to the user with a toast instead of being thrown to the
        // caller.
        if (!addLog(newLogEntity)) {
            context.createToast("Failed to initialize flight record.")
        }
    }

    override suspend fun stopCapturing(): String? {
        // The continuation is resumed synchronously in both branches, so the caller gets its
        // result at once and does not wait for the video or the stop job.
        return suspendCancellableCoroutine { continuation ->
            if (djiManager.logManager.onVideoCaptured.value) {
                djiManager.cameraManager.stopRecordingVideo()
            }
            val currentUuid = uuid
            if (currentUuid == null) {
                continuation.resume(null)
            } else {
                val currentPath = captureLogsPath.value
                // The stop job is stored under the log id that was current when stop was called,
                // so that stop jobs from different flights do not overwrite each other.
                jobToFlightMap[currentUuid] = Job()

                jobToFlightMap[currentUuid] = coroutineScope.launch {
                    // The timers are cancelled before waiting for the video, so the recorded
                    // duration and distance end at the moment stop was called.
                    endDistanceCollection()

                    endDurationCollection()

                    val logUuid = uuid

                    waitingForVideo.collect(
                        StopCapturingCollector<Boolean>(logUuid, this@LogRepositoryImp)
                    )
                }
                // This returns the capture path as it stood before the stop job ran.
                continuation.resume(currentPath)
            }
        }
    }

    /**
     * Setting the path to null also ends any timer loop at its next check, and it makes every
     * combined collector in init emit with a null path. This method does not close the file
     * loggers; destroyLogger does that.
     */
    internal fun clearVariables() {
        _captureLogsPath.value = null
        _maxAltitude.value = 0.0
        uuid = null
        telemetryLogPath = null
        equipmentLogPath = null
        distanceTraveled = 0.0
        previousPosition = null
        startTime = null
    }

    override fun getLogs(userId: Int?, accountId: Int?): Flow<List<LogEntity>> {
        // Results are filtered only when both ids are present. If either id is null, the
        // unfiltered DAO query is used.
        return if (accountId == null || userId == null) {
            logDAO.getLogs()
        } else {
            logDAO.getLogs(userId, accountId)
        }
    }

    /**
     * This is a blocking DAO call. Any exception is logged at debug level and reported as false.
     */
    override fun addLog(log: LogEntity): Boolean {
        try {
            logDAO.addLog(log)
            return true
        } catch (e: Exception) {
            Log.d(TAG, "addLog: Failed to add log: ${e.localizedMessage}")
            return false
        }
    }

    private fun initializeLogger(path: String?): Pair<String, String> {
        path.let { p ->
            val telemetryPath = "$p/telemetry"
            val equipmentPath = "$p/equipment"

            telemetryLogPath = telemetryPath
            equipmentLogPath = equipmentPath

            // Each call replaces the previous FileLogger instances without stopping them. Stopping
            // is left to destroyLogger.
            telemetryFileLogger = FileLogger("TelemetryLogger", telemetryPath)
            telemetryLogger = telemetryFileLogger!!.start()
            equipmentFileLogger = FileLogger("EquipmentLogger", equipmentPath)
            equipmentLogger = equipmentFileLogger!!.start()

            return Pair(telemetryPath, equipmentPath)
        }
    }

    internal fun destroyLogger() {
        equipmentFileLogger?.stop()
        telemetryFileLogger?.stop()
    }


    /**
     * Null messages are dropped, and so is every message sent before initializeLogger has run.
     */
    internal fun logTelemetry(encodedLog: String?) {
        encodedLog?.let {
            telemetryLogger?.info(it)
        }
    }


    internal fun logEquipment(encodedLog: String?) {
        encodedLog?.let {
            equipmentLogger?.info(it)
        }
    }

    override suspend fun importLog(
        flightSessionId: String,
        flightId: String,
        filePath: String
    ): Boolean {
        try {
            // Without signed-in account data, nothing is uploaded and the method returns false.
            // The account id, profile id and token are passed on to the upload manager.
            val accountData = evtalixAccountRepository.accountData.value ?: return false
            return fsMediaManagerFactory.manager.importLogFile(
                accountData.accountId,
                accountData.profileId,
                accountData.idToken,
                flightSessionId,
                flightId,
                filePath
            )
        } catch (e: Exception) {
            Log.d(TAG, "importLog: Failed to import log: ${e.localizedMessage}")
            return false
        }
    }

    override suspend fun getLogByFlightId(flightId: String): LogEntity? {
        return logDAO.getLogById(flightId)
    }

    /**
     * Unlike the other update methods, this one does not catch DAO exceptions.
     */
    override suspend fun updateFlightLog(log: LogEntity) {
        logDAO.updateLog(log)
    }

    /**
     * Returns false instead of throwing when the DAO update fails.
     */
    override suspend fun updateFlightLogPath(logId: String, logPath: String): Boolean {
        return try {
            logDAO.updateLogPath(logId, logPath)
            true
        } catch (e: Exception) {
            Log.d(TAG, "updateFlightLogImportStatus: Failed to update log status")
            false
        }
    }

    override suspend fun updateFlightLogImportStatus(
        flightId: String,
        importStatus: ImportStatus
    ): Boolean {
        return try {
            logDAO.updateLogImportStatus(flightId, importStatus)
            true
        } catch (e: Exception) {
            Log.d(TAG, "updateFlightLogImportStatus: Failed to update log status")
            false
        }
    }

    /**
     * This updates the DJI flight log import status, which is kept separate from importStatus in
     * the row.
     */
    override suspend fun updateDJIFlightLogImportStatus(
        flightId: String,
        importStatus: ImportStatus
    ): Boolean {
        return try {
            logDAO.updateDJILogImportStatus(flightId, importStatus)
            true
        } catch (e: Exception) {
            Log.d(TAG, "updateFlightLogImportStatus: Failed to update log status")
            false
        }
    }

    override suspend fun getLogsBySession(sessionId: String): List<LogEntity> {
        return logDAO.getLogsBySessionId(sessionId)
    }

    internal fun onLogCreated(log: LogEntity) {
        // Enqueues one processing job per call, passing the log id under the input key "flightId".
        // No uniqueness policy is set, so calling this twice for the same log queues two jobs.
        val workManager = WorkManager.getInstance(context)
        val workRequest =
            OneTimeWorkRequest.Builder(ProcessLogWorkManager::class.java).setInputData(
                Data.Builder().putString("flightId", log.id).build()
            ).build()
        workManager.enqueue(workRequest)
    }

    /**
     * This behaves like importLog, but calls importDjiLog with an extra media id. It returns false
     * when there is no account data or when an exception occurs.
     */
    override suspend fun importMedia(
        flightSessionId: String,
        flightId: String,
        mediaId: String,
        filePath: String
    ): Boolean {
        try {
            val accountData = evtalixAccountRepository.accountData.value ?: return false
            return fsMediaManagerFactory.manager.importDjiLog(
                accountData.accountId,
                accountData.profileId,
                accountData.idToken,
                flightSessionId,
                flightId,
                mediaId,
                filePath
            )
        } catch (e: Exception) {
            Log.d(TAG, "importLog: Failed to import log: ${e.localizedMessage}")
            return false
        }
    }

    /**
     * startTime is set before the path is published, so the collector in init sees a consistent
     * start. That collector then resets startTime; the timer loops are started here only, so one
     * of each runs.
     */
    private fun initInitialFlightData(path: String?) {
        // This runs before the path is published, so the loops started below see a non-null path
        // on their first check.
        startTime = System.currentTimeMillis()
        _captureLogsPath.value = path
        // Both start methods cancel any previous loop first. A fresh start therefore never runs
        // two loops of either kind.
        startDistanceCollection()
        startDurationCollection()
    }

    /**
     * This is not wrapped in a try block, so DAO failures reach the caller.
     */
    override fun updateSkippedMediaStatus(logId: String, status: Boolean) {
        logDAO.updateMediaSkippedStatus(logId, status)
    }
}
