/*
 * Uploads data stored while the device was offline (offline missions, stored flight session
 * events, flight logs and media) by submitting one job per record to a WorkerQueue. When the scope
 * starts, it combines the account and connectivity flows and passes each pair to
 * processAccountData. The add and get methods, validateLogs and retryFailedEventsByFlight read
 * pending records from the database or mission service and queue them. Each queued event ends in
 * uploadEvent, which picks a mission, session or media upload by event type and deletes the stored
 * event only after a successful upload. Events tied to a flight go through handleSyncEvents, which
 * orders them by eventPriorityMap and shares one holder object across that flight's jobs.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event.FSEventManagerFactory
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSEncryptedLogData
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSLogData
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaData
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaManagerFactory
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toChecklistEvent
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toFlightNoteEvent
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toFlightStatusEvent
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toRiskAssessmentEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.create_session.CreateFlightSessionBody
import ai.evtalix.aircontrol2.feature.flight_session.model.file_transfer.DownloadFile
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FSEventType
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FlightSessionEventEntity
import ai.evtalix.aircontrol2.feature.log.room.ImportStatus
import ai.evtalix.aircontrol2.feature.log.room.LogEntity
import ai.evtalix.aircontrol2.feature.log.room.SyncStatus
import ai.evtalix.aircontrol2.feature.log.work_managers.ProcessLogWorkManager
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.login.model.AccountData
import ai.evtalix.aircontrol2.feature.mission.model.toEvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity
import ai.evtalix.aircontrol2.managers.model.DJIFileDownload
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.CreateFlightSessionEventDto
import ai.evtalix.aircontrol2.services.api.missions.OfflineMissionService
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService
import ai.evtalix.aircontrol2.services.api.missions.model.EditMissionResponseType
import ai.evtalix.aircontrol2.services.api.missions.model.MissionStateTransitionData
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.common.WorkerQueue

import android.content.Context
import android.util.Log

import androidx.lifecycle.asFlow
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.gson.Gson

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

// TODO: accountData only updates if account changed (Login)?
class OfflineUploadManager constructor(
    private val networkConnection: NetworkConnection,
    private val offlineMissionService: OfflineMissionService,
    private val onlineMissionService: OnlineMissionService,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    internal val appDatabase: AppDatabase,
    private val fsEventManagerFactory: FSEventManagerFactory,
    private val fsMediaManagerFactory: FSMediaManagerFactory,
    private val gson: Gson,
    private val context: Context
) {

    /**
     * Every submit in this class goes through a safe call, so while this is null the collected
     * records are read but nothing is queued.
     */
    internal var workerQueue: WorkerQueue? = null
    /**
     * Lower numbers are queued first within one flight. For example, events [MEDIA, LOG,
     * CREATE_FLIGHT_SESSION] sort to CREATE_FLIGHT_SESSION (2), LOG (7), MEDIA (9), so the
     * session-creation upload comes before its log and media uploads. The map covers all nine
     * types that uploadEvent handles.
     */
    private val eventPriorityMap = mapOf(
        FSEventType.MISSION_UPDATE to 1,
        FSEventType.CREATE_FLIGHT_SESSION to 2,
        FSEventType.SESSION_UPDATE to 3,
        FSEventType.CHECKLIST_EXECUTION to 4,
        FSEventType.ASSESSMENT_EXECUTION to 5,
        FSEventType.FLIGHT_NOTE to 6,
        FSEventType.LOG to 7,
        FSEventType.ENCRYPTED_LOG to 8,
        FSEventType.MEDIA to 9
    )
    internal var anyPreviousFailed = false

    /**
     * With a SupervisorJob, a failing child coroutine (collector, processLog launcher) does not
     * cancel the scope or its other children; work runs on the Default dispatcher.
     */
    internal val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var currentFlightIds = emptyList<String>()

    internal val _isWorking: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Read-only view of _isWorking for observers; only code holding the internal MutableStateFlow
     * can change it.
     */
    val isWorking: StateFlow<Boolean> = _isWorking

    private val accountData: StateFlow<AccountData?> = evtalixAccountRepository.accountData
    private val connectionStatus: StateFlow<Boolean> = networkConnection.connectionStatus

    /**
     * Runs for the lifetime of coroutineScope: combine emits whenever the account or the
     * connection state changes, and the empty collect() only keeps the flow running so
     * processAccountData is called for each pair.
     */
    init {
        coroutineScope.launch {
            combine(accountData, connectionStatus) { account, isConnected ->
                processAccountData(account, isConnected)
            }.collect()
        }
    }

    /**
     * A null result from the service queues nothing; otherwise each mission gets its own job, so
     * one failing mission does not stop the others.
     */
    internal suspend fun addOfflineMissions(accountId: Int, profileId: Int) {
        val offlineMissions =
            offlineMissionService.listMissionsByUser(
                accountId, profileId
            )
        offlineMissions?.forEach { mission ->
            workerQueue?.submit(
                block = {
                    uploadMissionCreateEvent(mission)
                }
            )
        }
    }

    /**
     * Only MISSION_UPDATE events are picked up here; the token is passed on to uploadEvent
     * unchanged.
     */
    internal suspend fun addMissionTransitionEvents(accountId: Int, profileId: Int, token: String) {
        val missionTransitionEvents =
            appDatabase.flightSessionEventDao().getEventsByEventType(
                accountId, profileId, FSEventType.MISSION_UPDATE
            )
        missionTransitionEvents.forEach { missionTransitionEvent ->
            workerQueue?.submit(
                block = {
                    uploadEvent(missionTransitionEvent, token)
                }
            )
        }
    }

    /**
     * When the connection is down at call time the method returns without doing anything, and the
     * offline mission stays stored for a later pass. Exceptions from the services are not caught
     * here.
     */
    internal suspend fun uploadMissionCreateEvent(mission: OfflineMissionEntity) {
        if (networkConnection.connectionStatus.value) {
            val accountId = mission.accountId
            val activeProfileId = mission.profileId
            val body = mission.toEvtalixMissionBody()
            val onlineMission =
                onlineMissionService.createMission(
                    accountId, activeProfileId, null, body
                )
            // The offline copy is removed only after the server returns a created mission; a null
            // result leaves it stored so it can be uploaded again.
            if (onlineMission != null) {
                offlineMissionService.deleteOfflineMission(
                    accountId,
                    activeProfileId,
                    mission.uuid
                )
            }
        }
    }

    /**
     * DAO errors are turned into empty lists, so a session whose events cannot be read is skipped
     * rather than aborting the remaining sessions.
     */
    internal suspend fun getAllFlightSessions(accountId: Int, profileId: Int, token: String) {
        val sessionIds = try {
            appDatabase.flightSessionEventDao().getAllEventSessionUUIDs(accountId, profileId)
        } catch (e: Exception) {
            emptyList()
        }
        sessionIds.forEach { sessionId ->
            val sessionEvents = try {
                appDatabase.flightSessionEventDao().getEventsByFlightSessionUUID(sessionId)
            } catch (e: Exception) {
                emptyList()
            }
            // Example: a session with events A (no flightId), B and C (flight F1) and D (flight
            // F2) gives A as a job of its own, then F1 with [B, C] and F2 with [D] passed to
            // handleSyncEvents.
            val (sessionsWithFlightIds, sessionsWithoutFlightIds) = sessionEvents.partition { it.flightId != null }
            val flightSessions = sessionsWithFlightIds.groupBy { it.flightId }
            // Handle events without flightId
            sessionsWithoutFlightIds.forEach { event ->
                workerQueue?.submit(
                    block = {
                        uploadEvent(event, token)
                    }
                )
            }
            // Handle events with flightId
            flightSessions.forEach { event ->
                handleSyncEvents(Pair(event.key, event.value), token)
            }
        }
    }

    /**
     * Not a suspend function, so the sync-status update runs on the caller's thread before any job
     * is submitted. A null flightId skips the status update but its events are still queued.
     */
    private fun handleSyncEvents(
        event: Pair<String?, List<FlightSessionEventEntity>>,
        token: String
    ) {
        // sortedBy is stable, so events of the same type keep the order the DAO returned them in.
        val sortedEvents = event.second.sortedBy { eventPriorityMap[it.eventType] }
        event.first?.let { flightId ->
            appDatabase.logDao().updateSyncStatus(
                logId = flightId,
                syncStatus = SyncStatus.QUEUED
            )
        }
        // SYNCING while the flight's events go up, NONE after its last one (syncFlightSessionEvent)
        val prev = Ref.ObjectRef<String?>()
        // Every job receives the whole sorted list, its own index and the same prev holder (its
        // element starts as null), so one flight's jobs can see their position and share a value
        // between them.
        sortedEvents.forEachIndexed { index, nextEvent ->
            workerQueue?.submit(
                block = {
                    syncFlightSessionEvent(sortedEvents, index, nextEvent, prev, token)
                }
            )
        }
    }

    /**
     * Retries failed events for a specific flightId.
     * Includes: failed log imports, failed DJI log imports, and failed media downloads with deviceDownloadPath.
     */
    fun retryFailedEventsByFlight(flightId: String, token: String): Boolean {
        // No log row for this flightId means nothing can be rebuilt, so the method returns false
        // without queuing anything.
        val log = appDatabase.logDao().getLogById(flightId) ?: return false

        val processedPath = log.processedPath
        val djiFlightLogPath = log.djiFlightLogPath
        val failedMedia = appDatabase.mediaDao().getFailedMediaForFlight(flightId)
        // Stored events for the flight are searched first so a retry reuses an existing row
        // instead of building a duplicate.
        val events = appDatabase.flightSessionEventDao().getEventsByFlightId(flightId)

        val eventsToRetry = mutableListOf<FlightSessionEventEntity>()

        // 1. importStatus FAILED or NOT_IMPORTED + processedPath -> re-add FSLogData to FSLogEvent
        if (processedPath != null && (log.importStatus == ImportStatus.FAILED || log.importStatus == ImportStatus.NOT_IMPORTED)) {
            // A stored LOG event is reused as is; otherwise a new one is built in memory from the
            // processed path and is not written to the database here. Null account or user ids
            // become 0.
            val existingLogEvent = events.find { it.eventType == FSEventType.LOG }
            val logEvent = existingLogEvent ?: FlightSessionEventEntity(
                createdAt = System.currentTimeMillis(),
                accountId = log.accountId ?: 0,
                profileId = log.userId ?: 0,
                flightSessionUUID = log.sessionId,
                eventType = FSEventType.LOG,
                data = gson.toJson(FSLogData(flightId, processedPath)),
                flightId = flightId
            )
            eventsToRetry.add(logEvent)
        }

        // 2. djiFlightLogImportStatus FAILED or NOT_IMPORTED + djiFlightLogPath -> re-add FSEncryptedLogData to FSEncryptedLogEvent
        if (djiFlightLogPath != null && (log.djiFlightLogImportStatus == ImportStatus.FAILED || log.djiFlightLogImportStatus == ImportStatus.NOT_IMPORTED)) {
            // The random mediaId is only used when no ENCRYPTED_LOG event is stored; a reused
            // event keeps the mediaId in its own stored data.
            val mediaId = UUID.randomUUID().toString()
            val encryptedLogData = FSEncryptedLogData(mediaId, flightId, djiFlightLogPath)
            val existingEncryptedLogEvent = events.find { it.eventType == FSEventType.ENCRYPTED_LOG }
            val encryptedLogEvent = existingEncryptedLogEvent ?: FlightSessionEventEntity(
                createdAt = System.currentTimeMillis(),
                accountId = log.accountId ?: 0,
                profileId = log.userId ?: 0,
                flightSessionUUID = log.sessionId,
                eventType = FSEventType.ENCRYPTED_LOG,
                data = gson.toJson(encryptedLogData),
                flightId = flightId
            )
            eventsToRetry.add(encryptedLogEvent)
        }
        // Failed media without a device path are skipped. For example, three failed items where
        // one has a null path give at most two MEDIA events.
        failedMedia.forEach { media ->
            if (media.deviceDownloadPath == null) return@forEach
            // isDownloadInternal is compared with false, so only an explicit false yields scoped
            // storage; true or null both yield false.
            val isScopedStorage = media.isDownloadInternal == false
            val deviceDownloadPath = media.deviceDownloadPath

            // Only id, flightUUID and isScopedStorage carry flight-specific values; the group,
            // record, index and size fields are 0 and the directory fields are empty.
            val downloadFile = DownloadFile(
                id = UUID.randomUUID().toString(),
                flightUUID = flightId,
                groupId = 0,
                recordId = 0,
                groupTotal = 0,
                index = 0,
                isScopedStorage = isScopedStorage,
                rootDirectory = "",
                subDirectories = emptyList(),
                fileSize = 0
            )
            // The rebuilt download is marked successful and not last, and these flags reach
            // importMedia inside FSMediaData.
            val djiFileDownload = DJIFileDownload(
                downloadFile = downloadFile,
                filePath = deviceDownloadPath,
                success = true,
                isLast = false
            )
            val fsMediaData = FSMediaData(
                isScopedStorage = isScopedStorage,
                flightId = flightId,
                djiFileDownload = djiFileDownload
            )
            // The stored data is parsed as FSMediaData before the type check, so this parse runs
            // for each stored event of the flight until a match is found.
            val existingMediaEvent = events.find {
                val data = gson.fromJson(it.data, FSMediaData::class.java)
                it.eventType == FSEventType.MEDIA &&
                        data.djiFileDownload.downloadFile.id == media.id
            }
            val mediaEvent = existingMediaEvent ?: FlightSessionEventEntity(
                createdAt = System.currentTimeMillis(),
                accountId = log.accountId ?: 0,
                profileId = log.userId ?: 0,
                flightSessionUUID = log.sessionId,
                eventType = FSEventType.MEDIA,
                data = gson.toJson(fsMediaData),
                flightId = flightId
            )
            eventsToRetry.add(mediaEvent)

        }
        // Returns true once at least one event was handed to handleSyncEvents, which also marks
        // the flight QUEUED.
        return if (eventsToRetry.isEmpty()) {
            false
        } else {
            handleSyncEvents(Pair(flightId, eventsToRetry), token)
            true
        }
    }

    /**
     * The when has no else branch, so every event type must appear in it. A failed upload leaves
     * the event stored so a later pass finds it again. Any exception ends as false.
     */
    internal suspend fun uploadEvent(event: FlightSessionEventEntity, token: String): Boolean {
        try {
            val success = when (event.eventType) {
                FSEventType.CREATE_FLIGHT_SESSION -> createSession(event)
                FSEventType.SESSION_UPDATE, FSEventType.CHECKLIST_EXECUTION,
                FSEventType.ASSESSMENT_EXECUTION, FSEventType.FLIGHT_NOTE -> sessionEvent(event)

                FSEventType.MEDIA, FSEventType.LOG,
                FSEventType.ENCRYPTED_LOG -> mediaEvent(event, token)

                // Only SUCCESS counts; any other response type leaves the event stored.
                FSEventType.MISSION_UPDATE -> missionTransitionEvent(event) == EditMissionResponseType.SUCCESS
            }
            if (success) {
                deleteEvent(event) // Only delete if successfully uploaded
            }
            return success
        } catch (e: Exception) {
            Log.d(TAG, "uploadEvent: failed to upload event: ${e.localizedMessage}")
            return false
        }
    }

    /**
     * A parse error or a service exception both map to FAILED, which uploadEvent treats as not
     * uploaded.
     */
    private suspend fun missionTransitionEvent(event: FlightSessionEventEntity): EditMissionResponseType {
        return try {
            val missionData = gson.fromJson(event.data, MissionStateTransitionData::class.java)
            onlineMissionService.transitionMissionState(
                missionData.missionId,
                missionData.missionUUID,
                missionData.state
            )
        } catch (e: Exception) {
            Log.d(TAG, "createSession: Failed to transition mission: ${e.localizedMessage}")
            EditMissionResponseType.FAILED
        }
    }

    /**
     * A non-null response from the session manager is the only success signal. A JSON parse error
     * gives false.
     */
    private suspend fun createSession(event: FlightSessionEventEntity): Boolean {
        return try {
            val createFlightSessionBody =
                gson.fromJson(event.data, CreateFlightSessionBody::class.java)
            val response = fsEventManagerFactory.getManager().createFlightSession(
                createFlightSessionBody
            )
            response != null
        } catch (e: Exception) {
            Log.d(TAG, "createSession: Failed to create session: ${e.localizedMessage}")
            false
        }

    }

    /**
     * All four session event types share one stored DTO shape and differ only in the mapper
     * applied. The else branch, reached only for other types, yields null and so false.
     */
    private suspend fun sessionEvent(event: FlightSessionEventEntity): Boolean {
        return try {
            val sessionEvent = gson.fromJson(event.data, CreateFlightSessionEventDto::class.java)
            val castedEvent = when (event.eventType) {
                FSEventType.SESSION_UPDATE -> sessionEvent.toFlightStatusEvent()
                FSEventType.CHECKLIST_EXECUTION -> sessionEvent.toChecklistEvent()
                FSEventType.ASSESSMENT_EXECUTION -> sessionEvent.toRiskAssessmentEvent()
                FSEventType.FLIGHT_NOTE -> sessionEvent.toFlightNoteEvent()
                else -> null
            }

            if (castedEvent != null) {
                fsEventManagerFactory.getManager().newFlightSessionEvent(castedEvent)
            } else {
                Log.d(
                    TAG,
                    "sessionEvent: Failed to create session event with casted event = null"
                )
                false
            }
        } catch (e: Exception) {
            Log.d(TAG, "sessionEvent: Failed to create session event: ${e.localizedMessage}")
            false
        }

    }

    /**
     * Each branch needs the event's flightSessionUUID; when it is null, the result is false
     * without calling the media manager, and the event stays stored.
     */
    private suspend fun mediaEvent(event: FlightSessionEventEntity, token: String): Boolean {
        return when (event.eventType) {
            FSEventType.MEDIA -> {
                // The inner return false for a null session UUID leaves the function directly, so
                // the success log in also only sees results from importMedia or from the catch.
                return try {
                    Log.d(TAG, "mediaEvent: Sending Media Event")
                    val mediaData = gson.fromJson(event.data, FSMediaData::class.java)
                    val flightSessionUUID = event.flightSessionUUID
                    if (flightSessionUUID == null) {
                        return false
                    } else {
                        fsMediaManagerFactory.manager.importMedia(
                            accountId = event.accountId,
                            profileId = event.profileId,
                            idToken = token,
                            isScopedStorage = mediaData.isScopedStorage,
                            sessionUUID = flightSessionUUID,
                            flightId = mediaData.flightId,
                            djiFileDownload = mediaData.djiFileDownload
                        )
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "mediaEvent: Failed to import media: ${e.localizedMessage}")
                    false
                }.also {
                    Log.d(TAG, "mediaEvent: Media Event success = $it")
                }

            }

            // Log uploads use the file path from FSLogData; the session id comes from the event
            // row, not from the stored JSON.
            FSEventType.LOG -> {
                try {
                    val logData = gson.fromJson(event.data, FSLogData::class.java)
                    val flightSessionUUID = event.flightSessionUUID
                    if (flightSessionUUID == null) false else {
                        fsMediaManagerFactory.manager.importLogFile(
                            accountId = event.accountId,
                            profileId = event.profileId,
                            idToken = token,
                            flightSessionId = flightSessionUUID,
                            flightId = logData.flightId,
                            filePath = logData.filePath
                        )
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "mediaEvent: Failed to import log: ${e.localizedMessage}")
                    false
                }
            }

            // Encrypted log uploads pass the stored mediaId, which retryFailedEventsByFlight
            // generates when it builds a new event.
            FSEventType.ENCRYPTED_LOG -> {
                try {
                    val encryptedLogData = gson.fromJson(event.data, FSEncryptedLogData::class.java)
                    val flightSessionUUID = event.flightSessionUUID
                    if (flightSessionUUID == null) false else {
                        fsMediaManagerFactory.manager.importDjiLog(
                            accountId = event.accountId,
                            profileId = event.profileId,
                            idToken = token,
                            flightSessionId = flightSessionUUID,
                            flightId = encryptedLogData.flightId,
                            filePath = encryptedLogData.path,
                            mediaId = encryptedLogData.mediaId
                        )
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "mediaEvent: Failed to import encrypted log: ${e.localizedMessage}")
                    false
                }
            }
            else -> false
        }
    }

    /**
     * A failed delete is only logged and does not change the result uploadEvent returns.
     */
    private suspend fun deleteEvent(event: FlightSessionEventEntity) {
        try {
            appDatabase.flightSessionEventDao().deleteEvent(event.id)
        } catch (e: Exception) {
            Log.d(
                TAG,
                "deleteEvent: Failed to delete event record ${event.id} for session ${event.flightSessionUUID}" +
                        "\n${e.localizedMessage}"
            )
        }
    }

    companion object {
        private const val TAG = "OfflineUploadManager"
    }

    /**
     * Each log gets its own job, and every job waits until its ProcessLogWorkManager run finishes,
     * so it holds its place in the queue until then.
     */
    internal suspend fun validateLogs(accountId: Int, profileId: Int) {
        val logsToFix = getLogsToFix(accountId, profileId)
        logsToFix.forEach { log ->
            workerQueue?.submit(
                block = {
                    processLog(log)
                }
            )
        }
    }

    /**
     * Suspends the caller until the WorkManager request tagged with a fresh UUID reaches a
     * finished state (succeeded, failed or cancelled). The log id goes to the worker under the key
     * flightId. The cont.isActive check stops a second finished emission from resuming the
     * continuation again.
     */
    internal suspend fun processLog(logEntity: LogEntity) {
        suspendCancellableCoroutine { cont ->
            coroutineScope.launch {
                val workerUUID = UUID.randomUUID().toString()
                OneTimeWorkRequest.Builder(ProcessLogWorkManager::class.java)
                    .apply {
                        addTag(workerUUID)
                    }
                    .also {
                        val workManager = WorkManager.getInstance(context)
                        val data = Data.Builder().apply {
                            putString("flightId", logEntity.id)
                        }.build()
                        it.setInputData(data)
                        workManager.enqueue(it.build())
                        workManager.getWorkInfosByTagLiveData(workerUUID)
                            .asFlow()
                            .collect { info ->
                                val isFinished =
                                    info.any { it.state.isFinished && it.tags.contains(workerUUID) }
                                if (isFinished && cont.isActive) {
                                    cont.resume(Unit) {}
                                }
                            }
                    }
            }
        }
    }


    /**
     * Returns the logs the DAO reports as unprocessed for this account and profile, and those whose
     * upload failed. Each one is then run through ProcessLogWorkManager.
     */
    private suspend fun getLogsToFix(accountId: Int, profileId: Int): List<LogEntity> {
        // The two lists are joined without removing duplicates, so a log that is both unprocessed
        // and FAILED appears twice and gets two jobs. Only the first emission of the logs flow is
        // read.
        return appDatabase.logDao().getUnprocessedLogs(accountId, profileId) + appDatabase.logDao()
            .getLogs(profileId, accountId).first().filter { it.importStatus == ImportStatus.FAILED }
    }

}
