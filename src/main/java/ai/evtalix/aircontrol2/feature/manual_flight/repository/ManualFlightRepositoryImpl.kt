/*
 * Manages manual flight logging: it writes equipment and position frames as JSON to two log files,
 * stores a LogEntity row and queues a background worker to process it. It also runs a one-second
 * main-thread timer whose elapsed milliseconds are published through flightState, and keeps a Room
 * copy of the account's aircraft and batteries that is refreshed whenever the device is online
 * with a logged-in account. Equipment lookups pick the online or offline service from the
 * connection state at the moment of the call. The logger fields are only set during a createLog
 * call, while the timer fields are shared by the start, stop, clear and set timer methods.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.repository

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameLog
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.BatteryFrameLog
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.DeviceFrameData
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.DeviceFrameLog
import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.PositionLog
import ai.evtalix.aircontrol2.feature.log.room.ImportStatus
import ai.evtalix.aircontrol2.feature.log.room.LogEntity
import ai.evtalix.aircontrol2.feature.log.room.SyncStatus
import ai.evtalix.aircontrol2.feature.log.work_managers.ProcessLogWorkManager
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.manual_flight.mappers.toAircraftEquipmentEntity
import ai.evtalix.aircontrol2.feature.manual_flight.mappers.toAircraftFrameLog
import ai.evtalix.aircontrol2.feature.manual_flight.mappers.toBatteryEquipmentEntity
import ai.evtalix.aircontrol2.feature.manual_flight.mappers.toBatteryFrameLog
import ai.evtalix.aircontrol2.feature.manual_flight.model.AircraftItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.BatteryItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightLogMethod
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualDurationState
import ai.evtalix.aircontrol2.feature.manual_flight.room.model.aircraft.AircraftEquipmentEntity
import ai.evtalix.aircontrol2.feature.manual_flight.room.model.battery.BatteryEquipmentEntity
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.search.model.EquipmentSearchResponse
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.equipment.EquipmentService
import ai.evtalix.aircontrol2.services.api.equipment.OfflineEquipmentService
import ai.evtalix.aircontrol2.services.api.equipment.OnlineEquipmentService
import ai.evtalix.aircontrol2.services.device.DeviceService
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.FileLogger

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.room.withTransaction
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.google.gson.Gson

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import org.slf4j.Logger

/**
 * Besides the injected services, the instance keeps mutable timer and logger state with no
 * locking, so callers of the timer methods are expected to use a single thread.
 */
class ManualFlightRepositoryImpl(
    private val context: Context,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val appDatabase: AppDatabase,
    private val djiManager: DJIManager,
    private val evtalixApiService: EvtalixApiService,
    private val gson: Gson,
    private val networkConnection: NetworkConnection,
    private val onlineEquipmentService: OnlineEquipmentService,
    private val offlineEquipmentService: OfflineEquipmentService
) : ManualFlightRepository {

    /**
     * SupervisorJob keeps one failed child, such as a failed log insert, from cancelling the scope
     * and with it the long-running equipment-cache collector started in init.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        private const val TAG = "ManualFlightRepository"
    }

    private val _flightState = MutableStateFlow<ManualDurationState>(ManualDurationState.Idle)
    override val flightState: StateFlow<ManualDurationState> = _flightState

    private val _flightLogMethod = MutableStateFlow<FlightLogMethod>(FlightLogMethod.UNDECIDED)
    override val flightLogMethod: StateFlow<FlightLogMethod> = _flightLogMethod

    /**
     * Null until the first send; each send stores a new SingleEvent wrapper around Unit.
     */
    private val _manualLogBackEvent = MutableStateFlow<SingleEvent<Unit>?>(null)
    override val manualLogBackEvent: StateFlow<SingleEvent<Unit>?> = _manualLogBackEvent

    private val _connectAircraftBackEvent = MutableStateFlow<SingleEvent<Unit>?>(null)
    override val connectAircraftBackEvent: StateFlow<SingleEvent<Unit>?> = _connectAircraftBackEvent

    /**
     * Elapsed time in milliseconds, grown by interval on every tick and kept after stopTimer until
     * clearTimer or setTimer replaces it.
     */
    private var timerCount = 0L
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var isTimerRunning = false

    /**
     * Tick period in milliseconds, used both as the post delay and as the amount added per tick.
     */
    private val interval: Long = 1000

    /**
     * These four are non-null only from initializeLoggers until the end of createLog; outside that
     * window logEquipment and logTelemetry write nothing.
     */
    private var telemetryLogger: Logger? = null
    private var equipmentLogger: Logger? = null
    private var telemetryFileLogger: FileLogger? = null
    private var equipmentFileLogger: FileLogger? = null


    init {
        // Refresh the equipment cache whenever the device is online with a logged-in account
        coroutineScope.launch {
            // combine re-runs the block whenever either flow changes, so a switch from offline to
            // online, or a login, triggers a full refresh; with no connection or a null account
            // nothing is fetched, and the empty collect() only keeps the flow running.
            networkConnection.connectionStatus.combine(evtalixAccountRepository.accountData) { isConnected, account ->
                if (isConnected && account != null) {
                    cacheEquipment(account.accountId, account.profileId, account.idToken)
                }
            }.collect()
        }
    }

    /**
     * Reads the connection flow's current value, so a change in connectivity during a search does
     * not switch services midway.
     */
    private fun getEquipmentService() : EquipmentService {
        return if (networkConnection.connectionStatus.value) {
            onlineEquipmentService
        } else {
            offlineEquipmentService
        }
    }

    override fun createLog(
        sessionUUID: String,
        aircraftFrame: AircraftFrameLog,
        batteryFrames: List<BatteryFrameLog>,
        positionFrames: List<PositionLog>
    ) {
        val storageDir = djiManager.logManager.getLogSaveDirectory()
        // The loggers must exist before the logEquipment calls below, or those frames would be
        // dropped silently.
        val (telemetryLogPath, equipmentLogPath) = initializeLoggers(storageDir)
        logEquipment(aircraftFrame)
        logEquipment(
            DeviceFrameLog(
                data = DeviceFrameData(
                    timezone = DeviceService.timezone,
                    os = DeviceService.osVersion,
                    manufacturer = DeviceService.manufacturer,
                    model = DeviceService.model,
                    version = DeviceService.version
                )
            )
        )
        // Batteries follow the aircraft and device frames, so the equipment file starts with the
        // aircraft record.
        for (battery in batteryFrames) {
            logEquipment(battery)
        }
        // Positions go to the separate telemetry file, one record per frame in list order.
        for (position in positionFrames) {
            logTelemetry(position)
        }

        // Stopping and then clearing the fields ends this log's file output; a later createLog
        // opens fresh loggers through initializeLoggers.
        equipmentFileLogger?.stop()
        telemetryFileLogger?.stop()
        equipmentLogger = null
        equipmentFileLogger = null
        telemetryLogger = null
        telemetryFileLogger = null

        // With an empty positionFrames list the method returns here, after the files are written
        // but before any database row or worker exists. The chosen frame is the one with the
        // smallest timestamp.
        val latestFrame = positionFrames.minByOrNull { it.timestamp } ?: return
        // Duration is the span between the newest and oldest frames. Example: timestamps 1000,
        // 4000 and 2500 give a duration of 3000 and a startTime of 1000, and the start location
        // comes from the frame stamped 1000.
        val duration = positionFrames.maxOf { it.timestamp } - latestFrame.timestamp
        val startTime = positionFrames.minOf { it.timestamp }
        val accountData = evtalixAccountRepository.accountData.value

        // The telemetry summaries (distance, maxAltitude, capture counts) start at zero, and
        // manualLog marks the row as entered by hand rather than read from the aircraft.
        val logEntry = LogEntity(
            id = UUID.randomUUID().toString(),
            droneName = aircraftFrame.data.name ?: "",
            basePath = storageDir,
            startDate = startTime,
            duration = duration,
            startLocationLatitude = latestFrame.data.latitude,
            startLocationLongitude = latestFrame.data.longitude,
            sessionId = sessionUUID,
            accountId = accountData?.accountId,
            userId = accountData?.profileId,
            telemetryPath = telemetryLogPath,
            equipmentPath = equipmentLogPath,
            distance = 0.0,
            maxAltitude = 0,
            photoCaptures = 0,
            videoCaptures = 0,
            importStatus = ImportStatus.NOT_IMPORTED,
            djiFlightLogPath = null,
            syncStatus = SyncStatus.NONE,
            djiFlightLogImportStatus = ImportStatus.NOT_IMPORTED,
            manualLog = true
        )

        // The insert and the worker enqueue run on the IO scope, so createLog returns before the
        // row exists; the worker is queued only when the insert does not throw.
        coroutineScope.launch {
            try {
                appDatabase.logDao().addLog(logEntry)

                onLogCreated(logEntry)
            } catch (e: Exception) {
                Log.d(TAG, "createLog: Failed to create log and process it: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Each call serialises the object with Gson and writes it as one info record.
     */
    private fun logEquipment(log: Any) {
        equipmentLogger?.info(gson.toJson( log))
    }

    private fun logTelemetry(log: Any) {
        telemetryLogger?.info(gson.toJson(log))
    }

    /**
     * Both files sit under the given storage directory, and the returned paths are the ones saved
     * in the LogEntity.
     */
    private fun initializeLoggers(storagePath: String): Pair<String, String> {
        val telemetryLogPath = "$storagePath/telemetry"
        val equipmentLogPath = "$storagePath/equipment"

        telemetryFileLogger = FileLogger("ManualTelemetryLogger", telemetryLogPath)
        telemetryLogger = telemetryFileLogger?.start()

        equipmentFileLogger = FileLogger("ManualEquipmentLogger", equipmentLogPath)
        equipmentLogger = equipmentFileLogger?.start()

        Log.d(TAG, "initializeLoggers: ${telemetryLogger?.name} ${equipmentLogger?.name}")

        return Pair(telemetryLogPath, equipmentLogPath)
    }

    /**
     * The worker gets only the row id under the key flightId and has to load the rest from the
     * database.
     */
    private fun onLogCreated(log: LogEntity) {
        val workRequest = OneTimeWorkRequestBuilder<ProcessLogWorkManager>()
            .setInputData(
                Data.Builder()
                    .putString("flightId", log.id)
                    .build()
            )
            .build()
        WorkManager.getInstance(context).enqueue(workRequest)
    }

    /**
     * The guard stops a second Runnable from being posted, which would make the count rise twice
     * per second. InProgress(0) is published, but timerCount is not reset, so a restart after
     * stopTimer continues from the old total.
     */
    override fun startTimer() {
        if (isTimerRunning) return
        _flightState.value = ManualDurationState.InProgress(0L)
        // Ticks run on the main looper; the first comes one interval after the start, so after
        // three seconds the state is InProgress(3000).
        handler = Handler(Looper.getMainLooper())
        runnable = object : Runnable {
            override fun run() {
                timerCount += interval
                _flightState.value = ManualDurationState.InProgress(timerCount)
                // The Runnable reposts itself, and the chain only ends when removeCallbacks runs
                // in stopTimer or clearTimer.
                handler?.postDelayed(this, interval)
            }
        }
        isTimerRunning = true
        handler?.postDelayed(runnable!!, interval)
    }

    override fun stopTimer() {
        if (!isTimerRunning) return
        // Complete carries the total so far, and timerCount is kept so the final duration can
        // still be read.
        _flightState.value = ManualDurationState.Complete(timerCount)
        if (runnable != null) {
            handler?.removeCallbacks(runnable!!)
        }
        isTimerRunning = false
    }

    /**
     * Any pending tick is removed, so a running timer stops and the count returns to zero.
     */
    override fun clearTimer() {
        runnable?.let { handler?.removeCallbacks(it) }
        _flightState.value = ManualDurationState.Idle
        timerCount = 0L
        // Resetting the flag lets a following startTimer post a new Runnable.
        isTimerRunning = false
    }

    /**
     * Does not touch the handler or the running flag; if the timer is running, the next tick
     * continues from this value. Example: setTimer(60000) while running leads to InProgress(61000)
     * one second later, replacing Complete.
     */
    override fun setTimer(duration: Long) {
        timerCount = duration
        _flightState.value = ManualDurationState.Complete(timerCount)
    }

    /**
     * Replaces the cached aircraft, then the cached batteries, for one account and profile with
     * the server's lists, keeping the recent-selection timestamps of entries that were recently
     * chosen.
     */
    private suspend fun cacheEquipment(
        accountId: Int,
        profileId: Int,
        token: String,
    ) {
        try {
            // A null response, body or data skips the aircraft step without an error, and the
            // battery step still runs.
            evtalixApiService.getAircraft(
                accountId = accountId,
                userId = profileId,
                authHeader = "Bearer $token"
            )?.body()?.data?.let { aircraftDto ->
                val addAircraft = mutableListOf<AircraftEquipmentEntity>()
                // Reading, deleting and upserting inside one transaction means readers never see
                // the aircraft table empty between the delete and the insert.
                appDatabase.withTransaction {
                    // Only the five most recently selected aircraft keep their
                    // recentSelectionTimestamp; any other aircraft takes whatever value the mapper
                    // gives it.
                    val existingRecentlySelectedAircraft = appDatabase.aircraftEquipmentDao()
                        .getRecentlySelectedAircraft(
                            accountId,
                            profileId,
                            5
                        )
                    aircraftDto.forEach { dto ->
                        val existing =
                            existingRecentlySelectedAircraft.firstOrNull { dto.id == it.id }
                        val entity = dto.toAircraftEquipmentEntity(
                            localAccountId = accountId,
                            localUserId = profileId
                        )
                        if (existing != null) {
                            addAircraft.add(
                                entity.copy(
                                    recentSelectionTimestamp = existing.recentSelectionTimestamp
                                )
                            )
                        } else {
                            addAircraft.add(entity)
                        }
                    }

                    // Deleting first means aircraft no longer returned by the server leave the
                    // cache, and the upsert then writes the full new list.
                    appDatabase.aircraftEquipmentDao()
                        .deleteAllAircraft(localAccountId = accountId, localUserId = profileId)
                    appDatabase.aircraftEquipmentDao().upsertAll(addAircraft)
                }
            }
            // The battery request is sent without a user id, but the cached rows are still stored
            // under both accountId and profileId.
            evtalixApiService.getBatteries(
                accountId = accountId,
                authHeader = "Bearer $token"
            )?.body()?.data?.let { batteryDto ->
                val addBatteries = mutableListOf<BatteryEquipmentEntity>()
                appDatabase.withTransaction {
                    // Up to ten recently selected batteries keep their timestamps, twice the limit
                    // used for aircraft.
                    val existingRecentlySelectedBatteries =
                        appDatabase.batteryEquipmentDao().getRecentlySelectedBatteries(
                            localAccountId = accountId,
                            localUserId = profileId,
                            limit = 10
                        )
                    batteryDto.forEach { dto ->
                        val existing =
                            existingRecentlySelectedBatteries.firstOrNull { dto.id == it.id }
                        val entity = dto.toBatteryEquipmentEntity(
                            localAccountId = accountId,
                            localUserId = profileId
                        )
                        if (existing != null) {
                            addBatteries.add(
                                entity.copy(
                                    recentSelectionTimestamp = existing.recentSelectionTimestamp
                                )
                            )
                        } else {
                            addBatteries.add(entity)
                        }
                    }

                    appDatabase.batteryEquipmentDao()
                        .deleteAllBatteries(localAccountId = accountId, localUserId = profileId)
                    appDatabase.batteryEquipmentDao().upsertAll(addBatteries)
                }
            }
        } catch (e: Exception) {
            // One catch covers both steps, so an exception in the aircraft step also skips the
            // battery refresh.
            Log.d(TAG, "cacheEquipment: Failed to cache equipment: ${e.localizedMessage}")
        }
    }

    /**
     * Publishes the chosen method to collectors of flightLogMethod.
     */
    override fun setFlightLogMethod(method: FlightLogMethod) {
        _flightLogMethod.value = method
    }

    /**
     * Collectors receive a fresh wrapper on every send, even though the payload is always Unit.
     */
    override fun sendManualLogBackEvent() {
        _manualLogBackEvent.value = SingleEvent(Unit)
    }

    override fun sendConnectAircraftBackEvent() {
        _connectAircraftBackEvent.value = SingleEvent(Unit)
    }

    /**
     * Returns Error when there is no account, no id token in the token flow, or when the service
     * throws; an empty search lists all aircraft, and any other search asks the service to filter.
     */
    override suspend fun getAircraft(search: String) : EquipmentSearchResponse {
        try {
            val account = evtalixAccountRepository.accountData.value ?: return EquipmentSearchResponse.Error
            val token = evtalixAccountRepository.tokens.value?.id_token ?: return EquipmentSearchResponse.Error
            val service = getEquipmentService()
            val aircraft = if (search.isEmpty()) {
                service.getAllAircraft(
                    accountId = account.accountId,
                    userId = account.profileId,
                    authToken = token
                )
            } else {
                service.searchAircraft(
                    accountId = account.accountId,
                    userId = account.profileId,
                    search = search,
                    authToken = token
                )
            }

            val items = aircraft
                .mapNotNull {
                    // Entries with both identifier and model null are dropped; if only one is null
                    // it becomes an empty string. Example: an identifier of null with model M3
                    // gives displayName "" and secondaryDisplayName M3.
                    if (it.identifier != null || it.model != null) {
                        AircraftItem(
                            id = it.id,
                            displayName = it.identifier ?: "",
                            secondaryDisplayName = it.model ?: "",
                            aircraftLog = it.toAircraftFrameLog()
                        )
                    } else {
                        null
                    }
                }
            return EquipmentSearchResponse.Success(items)
        } catch (e: Exception) {
            Log.d(TAG, "getAircraft: Failed to get aircraft: ${e.localizedMessage}")
            return EquipmentSearchResponse.Error
        }
    }

    /**
     * Follows the same account, token, service and filtering steps as getAircraft, but for
     * batteries, and each item carries a battery frame log.
     */
    override suspend fun getBatteries(search: String) : EquipmentSearchResponse {
        try {
            val account = evtalixAccountRepository.accountData.value ?: return EquipmentSearchResponse.Error
            val token = evtalixAccountRepository.tokens.value?.id_token ?: return EquipmentSearchResponse.Error
            val service = getEquipmentService()
            val batteries = if (search.isEmpty()) {
                service.getAllBatteries(
                    accountId = account.accountId,
                    userId = account.profileId,
                    authToken = token
                )
            } else {
                service.searchBatteries(
                    accountId = account.accountId,
                    userId = account.profileId,
                    search = search,
                    authToken = token
                )
            }

            val items = batteries
                .mapNotNull {
                    // An item is kept when it has at least an identifier or a model, the same rule
                    // used for aircraft.
                    if (it.identifier != null || it.model != null) {
                        BatteryItem(
                            id = it.id,
                            displayName = it.identifier ?: "",
                            secondaryDisplayName = it.model ?: "",
                            battery = it.toBatteryFrameLog()
                        )
                    } else {
                        null
                    }
                }
            return EquipmentSearchResponse.Success(items)
        } catch (e: Exception) {
            Log.d(TAG, "getAircraft: Failed to get aircraft: ${e.localizedMessage}")
            return EquipmentSearchResponse.Error
        }
    }

}
