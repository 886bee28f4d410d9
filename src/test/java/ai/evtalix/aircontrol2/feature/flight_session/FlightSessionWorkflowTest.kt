/*
 * Signs in through the account and Cognito clients against the backend started by StandInBackend,
 * then builds the session repository, its event manager and FlyServiceImp over an in-memory Room
 * database. One test walks a session through the fly request, the required checklist, the risk
 * assessment and completion. It then reads the session back over plain HTTP to check the stored
 * events. Finally it opens a second session, leaves it with one tick, and resumes it on the next
 * fly request. Dependencies the workflow should not reach are proxies that throw, so any
 * unexpected call fails the test with the method's name.
 */
package ai.evtalix.aircontrol2.feature.flight_session

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event.FSEventManagerFactory
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_setup.FSSetupManagerFactory
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toUIChecklist
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toUIRiskAssessmentList
import ai.evtalix.aircontrol2.feature.flight_session.model.FSSetupEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.checklist.ChecklistTask
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment.RiskAssessmentTask
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepository
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.services.api.missions.OfflineMissionService
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService
import ai.evtalix.aircontrol2.services.flight.FlyServiceImp
import ai.evtalix.aircontrol2.services.flight.model.FlightRequestedResult
import ai.evtalix.aircontrol2.services.location.LocationService
import android.location.Location
import ai.evtalix.aircontrol2.feature.flight_session.model.event.ChecklistEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.RiskAssessmentEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.RiskAssessmentEventAnswer
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepositoryImp
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepositoryImp
import ai.evtalix.aircontrol2.feature.login.native_repository.NativeLoginRepositoryImp
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository
import ai.evtalix.aircontrol2.feature.pilot.model.StreamCamera
import ai.evtalix.aircontrol2.feature.pilot.model.StreamType
import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStore
import ai.evtalix.aircontrol2.services.EvtalixTokenServiceImp
import ai.evtalix.aircontrol2.services.api.CognitoApiService
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixCognitoService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.backend.StandInBackend

import androidx.room.Room

import com.google.gson.Gson
import com.google.gson.JsonParser

import java.lang.reflect.Proxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking

import okhttp3.OkHttpClient
import okhttp3.Request

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The fly button's FlyServiceImp and setup manager, the session repository and its online event
 * manager against the stand-in backend, which holds the account's workflow: the session is created with the
 * workflow's pre-flight steps as pages, an unchecked item keeps the required checklist from going on, the risk
 * score follows the answers, the completed session is held by the backend with its events, and a session left
 * open is offered at the next fly and resumed with its ticks.
 */
@RunWith(RobolectricTestRunner::class)
class FlightSessionWorkflowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Builds a Retrofit client for one base URL with the given converter and returns the service
     * implementation.
     */
    private fun <T> retrofit(base: String, service: Class<T>, converter: retrofit2.Converter.Factory) =
        Retrofit.Builder().addConverterFactory(converter).baseUrl(base).build().create(service)
    /**
     * The app's API client uses its own converter factory, while the two sign-in clients below use
     * Gson.
     */
    private val api = retrofit("https://api.service.example/v1/", EvtalixApiService::class.java, EvtalixConverterFactory.create())
    /**
     * The connection status is fixed at true, so the repository and the event manager always take
     * their online path.
     */
    private val online = object : NetworkConnection { override val connectionStatus = MutableStateFlow(true) }
    /**
     * The streaming preferences never emit, and their setters do nothing; only the account
     * repository receives this store.
     */
    private val streaming = object : StreamingDataStore {
        override val streamType = emptyFlow<StreamType>()
        override val aircraftCamera = emptyFlow<StreamCamera>()
        override suspend fun setStreamType(type: StreamType) {}
        override suspend fun setAircraftCamera(streamCamera: StreamCamera) {}
    }
    // Not called by the session workflow
    private val manualFlight = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ManualFlightRepository::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as ManualFlightRepository

    /**
     * Polls every 20 ms for up to 15 s and returns the first non-null value. Otherwise it throws
     * an AssertionError naming what was awaited.
     */
    private fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    /**
     * Every call on the returned proxy throws UnsupportedOperationException with the method's
     * name.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T
    /**
     * The location is always null, and start and onCleared do nothing.
     */
    private val location = object : LocationService {
        override val location = MutableStateFlow<Location?>(null)
        override fun start() {}
        override fun onCleared() {}
    }

    @Test
    fun sessionIsCreatedWorkedThroughAndCompletedOnTheBackend() = runBlocking {
        // Both are set up before any client or preference helper below is built.
        StandInBackend.start()
        TestAndroidKeyStore.install()
        val cognitoRefresh = retrofit("https://auth.service.example/", EvtalixCognitoService::class.java, GsonConverterFactory.create())
        val cognito = retrofit("https://cognito-idp.us-east-1.amazonaws.com/", CognitoApiService::class.java, GsonConverterFactory.create())
        val prefs = SharedPreferencesHelper(app)
        // The SupervisorJob keeps one failing child coroutine from cancelling the rest of the
        // account repository's scope.
        val accounts = EvtalixAccountRepositoryImp(app, CoroutineScope(SupervisorJob() + Dispatchers.IO), api, cognitoRefresh,
            prefs, streaming, EvtalixTokenServiceImp(cognitoRefresh, prefs))
        val auth = NativeLoginRepositoryImp(cognito, Gson()).login("pilot@evtalix.example", "Fly-Safe-2024").authenticationResult
        accounts.saveTokens(auth.idToken, auth.accessToken, auth.refreshToken)
        // The check only confirms that the tokens are valid. The tokens flow is filled
        // asynchronously, hence the wait.
        assertTrue(accounts.checkTokens())
        await("tokens") { accounts.tokens.value }
        // Takes the first account in the list, fetched with the id token as a bearer token.
        accounts.selectAccount(api.getAccountsList("Bearer ${auth.idToken}").body()!!.data[0])

        // The test calls the database from the Robolectric main thread, so main-thread queries
        // must be allowed.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        // The repository and its event manager factory share the same database, API client,
        // accounts and connection.
        val repository = FlightSessionRepositoryImp(api, accounts, db, online,
            FSEventManagerFactory(db, api, accounts, online, Gson()), manualFlight)
        // The offline map manager gets a Mapbox repository that throws if called.
        val maps = OfflineMapManager(app, db, unused<EvtalixMapboxRepository>())
        // The mission repository passed to the setup manager factory also throws if called.
        val fly = FlyServiceImp(app, FSSetupManagerFactory(app, repository, db, api, location, accounts, unused<EvtalixMissionRepository>(),
            online, OnlineMissionService(db, api, prefs, accounts, maps), OfflineMissionService(db, accounts, maps), Gson()), accounts, repository)

        // The fly button: the profile's workflow is loaded, any session left open is ended and a new one starts
        val offered = fly.onFlightRequested() as FlightRequestedResult.ResumeCancel
        assertEquals(FSSetupEvent.FLIGHT_SESSION, fly.resumeOrCancelSession(false, offered.data, null))
        val uuid = repository.currentFlightSessionUUID.value!!
        // Pages are filled asynchronously once the session exists.
        val pages = await("pre-flight pages") { repository.pages.value.takeIf { it.isNotEmpty() } }
        // The workflow's pre-flight steps must come in order: the checklist page, then the risk
        // assessment page.
        assertEquals(listOf(WorkflowStepType.CHECKLIST, WorkflowStepType.RISK_ASSESSMENT), pages.map { it.type })

        // The required checklist can't go on while an item is unchecked
        val checklistStep = pages[0]
        // The workflow task is turned into its UI checklist and made current before it can be
        // toggled.
        repository.setCurrentChecklist((checklistStep.task as ChecklistTask).toUIChecklist(checklistStep.section, checklistStep.id))
        val items = repository.currentChecklist.value!!.children
        // The checklist id is read from currentChecklist on each call rather than from a held
        // copy.
        repository.toggleSelection(repository.currentChecklist.value!!.id, items[0].id, checklistStep.id, false)
        assertFalse(repository.currentChecklist.value!!.enabled)
        // The checklist becomes enabled only once every item is ticked.
        items.drop(1).forEach { repository.toggleSelection(repository.currentChecklist.value!!.id, it.id, checklistStep.id, false) }
        val checklist = repository.currentChecklist.value!!
        assertTrue(checklist.enabled)
        // The event lists only the enabled, that is ticked, item ids; true means it was accepted.
        assertTrue(repository.createFlightSessionEvent(ChecklistEvent(flightSessionUUD = uuid, workflowStepId = checklistStep.id,
            checklistId = checklist.id, checklistItemIds = checklist.children.filter { it.enabled }.map { it.id })))

        // Risk assessment: score of the chosen answers over the highest possible ((2 + 0) / (4 + 3))
        val riskStep = pages[1]
        repository.setCurrentRiskAssessment((riskStep.task as RiskAssessmentTask).toUIRiskAssessmentList(true, riskStep.id))
        val questions = repository.currentRiskAssessment.value!!.children
        // The first question gets its second answer, and the second question gets its first
        // answer.
        repository.selectRiskAssessmentAnswer(repository.currentRiskAssessment.value!!.id, questions[0].id, questions[0].answers[1].id, riskStep.id, false)
        repository.selectRiskAssessmentAnswer(repository.currentRiskAssessment.value!!.id, questions[1].id, questions[1].answers[0].id, riskStep.id, false)
        val assessment = repository.currentRiskAssessment.value!!
        // 2/7 is about 0.2857, checked within 0.001.
        assertEquals(2f / 7, repository.calculateRiskLevel(assessment), 0.001f)
        // A question with no checked answer is dropped by mapNotNull.
        assertTrue(repository.createFlightSessionEvent(RiskAssessmentEvent(flightSessionUUD = uuid, workflowStepId = riskStep.id,
            riskAssessmentId = assessment.id, riskAssessmentQuestionAnswer = assessment.children.mapNotNull { question ->
                question.answers.find { it.checked }?.let { RiskAssessmentEventAnswer(question.id, it.id) } })))

        // Flight review completes the session with the flight's note
        repository.completeSession(uuid, mutableMapOf("flight-1" to "Gusty at 40 m"))
        // A completed session is recorded in completedFlightSessionUUIDs.
        assertTrue(uuid in repository.completedFlightSessionUUIDs)

        val accountId = accounts.currentAccount.value!!.id
        // The session is fetched with a bare OkHttp call, outside the app's clients, so the checks
        // read what the backend stored.
        val body = OkHttpClient().newCall(Request.Builder()
            .url("https://api.service.example/v1/account/$accountId/flight-sessions/$uuid")
            .header("Authorization", "Bearer ${auth.idToken}").build()).execute().body!!.string()
        val events = JsonParser.parseString(body).asJsonObject["data"].asJsonObject["events"].asJsonArray.map { it.asJsonObject }
        // containsAll lets the backend hold other event types as well. The last event must carry
        // the complete status.
        assertTrue(events.map { it["type"].asString }.containsAll(listOf("workflow_step_execution", "flight_note")))
        assertEquals("complete", events.last()["data"].asJsonObject["status"].asString)

        // A session left open at the checklist is offered at the next fly, and resumes at pre-flight with its ticks
        fly.onFlightRequested()
        // Cancelling with null data starts a fresh session.
        fly.resumeOrCancelSession(false, null, null)
        val open = repository.currentFlightSessionUUID.value!!
        // Only the first item is ticked, and the session is left open.
        repository.createFlightSessionEvent(ChecklistEvent(flightSessionUUD = open, workflowStepId = checklistStep.id,
            checklistId = checklist.id, checklistItemIds = listOf(items[0].id)))
        // The third fly request must offer the open session, with non-null data.
        val resume = (fly.onFlightRequested() as FlightRequestedResult.ResumeCancel).data!!
        assertEquals(open, repository.existingSession.value!!.uuid)
        // Passing true resumes the offered session instead of starting a new one.
        assertEquals(FSSetupEvent.FLIGHT_SESSION, fly.resumeOrCancelSession(true, resume, null))
        assertEquals(open, repository.currentFlightSessionUUID.value)
        // The resumed workflow holds one checklist, and its only ticked item is the first one.
        assertEquals(listOf(items[0].id), repository.modifiedWorkflowMap.checklist.single().items.filter { it.enabled }.map { it.itemId })
        // not left open on the backend, where the pilot's next test would be offered it
        repository.completeSession(open, mutableMapOf())
    }
}
