package ai.evtalix.aircontrol2.feature.flight_session

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event.FSEventManagerFactory
import ai.evtalix.aircontrol2.feature.flight_session.model.FlightSessionSetupData
import ai.evtalix.aircontrol2.feature.flight_session.model.create_session.CreateFlightSessionBody
import ai.evtalix.aircontrol2.feature.flight_session.model.event.ChecklistEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepositoryImp
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice.UIChecklist
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_selection.UIChecklistSelection
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list.UIRiskAssessmentList
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection.AnswerItem
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection.UIRiskAssessmentSelection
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
 * A flight session through the app's repository and its online event manager against the stand-in
 * backend: the session is created, the pre-flight pages are the workflow's pre-flight steps, an
 * unchecked checklist item keeps the checklist from being complete, the risk score follows the
 * answers, and the completed session is held by the backend with its events.
 */
@RunWith(RobolectricTestRunner::class)
class FlightSessionWorkflowTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun <T> retrofit(base: String, service: Class<T>, converter: retrofit2.Converter.Factory) =
        Retrofit.Builder().addConverterFactory(converter).baseUrl(base).build().create(service)
    private val api = retrofit("https://api.service.example/v1/", EvtalixApiService::class.java, EvtalixConverterFactory.create())
    private val online = object : NetworkConnection { override val connectionStatus = MutableStateFlow(true) }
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

    private fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    private fun step(id: Int, type: WorkflowStepType, section: WorkflowStepSectionType, priority: Int) =
        WorkflowStep(id, 1, true, type, id, "Step $id", section, priority, 1, null, null)

    @Test
    fun sessionIsCreatedWorkedThroughAndCompletedOnTheBackend() = runBlocking {
        StandInBackend.start()
        TestAndroidKeyStore.install()
        val cognitoRefresh = retrofit("https://auth.service.example/", EvtalixCognitoService::class.java, GsonConverterFactory.create())
        val cognito = retrofit("https://cognito-idp.us-east-1.amazonaws.com/", CognitoApiService::class.java, GsonConverterFactory.create())
        val prefs = SharedPreferencesHelper(app)
        val accounts = EvtalixAccountRepositoryImp(app, CoroutineScope(SupervisorJob() + Dispatchers.IO), api, cognitoRefresh,
            prefs, streaming, EvtalixTokenServiceImp(cognitoRefresh, prefs))
        val auth = NativeLoginRepositoryImp(cognito, Gson()).login("pilot@evtalix.example", "Fly-Safe-2024").authenticationResult
        accounts.saveTokens(auth.idToken, auth.accessToken, auth.refreshToken)
        assertTrue(accounts.checkTokens())
        await("tokens") { accounts.tokens.value }
        accounts.selectAccount(api.getAccountsList("Bearer ${auth.idToken}").body()!!.data[0])

        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val repository = FlightSessionRepositoryImp(api, accounts, db, online,
            FSEventManagerFactory(db, api, accounts, online, Gson()), manualFlight)

        // The fly button's new session
        val uuid = repository.createFlightSession(CreateFlightSessionBody(latitude = 37.0, longitude = -122.0,
            user_id = null, mission_uuid = null, workflow_id = 1))!!
        repository.updateFlightSessionUUID(uuid)
        val workflow = Workflow(1, "Standard", false, false, 1, null, null, listOf(
            step(12, WorkflowStepType.RISK_ASSESSMENT, WorkflowStepSectionType.PRE_FLIGHT, 2),
            step(11, WorkflowStepType.CHECKLIST, WorkflowStepSectionType.PRE_FLIGHT, 1),
            step(21, WorkflowStepType.CHECKLIST, WorkflowStepSectionType.POST_FLIGHT, 1)))
        repository.setupFlightSession(FlightSessionSetupData(workflow, null, null))
        assertEquals(setOf(11, 12), await("pre-flight pages") { repository.pages.value.takeIf { it.isNotEmpty() } }.map { it.id }.toSet())

        // Checklist: complete only once every item is checked
        repository.setCurrentChecklist(UIChecklist(5, "Aircraft", false, listOf(
            UIChecklistSelection("props", "Propellers", null, false, 0),
            UIChecklistSelection("battery", "Battery", null, false, 1)), WorkflowStepSectionType.PRE_FLIGHT, 11))
        repository.toggleSelection(5, "props", 11, false)
        assertFalse(repository.currentChecklist.value!!.enabled)
        repository.toggleSelection(5, "battery", 11, false)
        assertTrue(repository.currentChecklist.value!!.enabled)
        assertTrue(repository.createFlightSessionEvent(ChecklistEvent(flightSessionUUD = uuid, workflowStepId = 11,
            checklistId = 5, checklistItemIds = listOf("props", "battery"))))

        // Risk assessment: score of the chosen answers over the highest possible
        fun answers(vararg scores: Int) = scores.mapIndexed { i, s -> AnswerItem("a$s", "Answer $s", s, false, i) }
        repository.setCurrentRiskAssessment(UIRiskAssessmentList(7, "Site", listOf(
            UIRiskAssessmentSelection("wind", "Weather", "Wind?", answers(1, 3), 0),
            UIRiskAssessmentSelection("crowd", "Site", "People?", answers(0, 2), 1)), false, true, 12))
        repository.selectRiskAssessmentAnswer(7, "wind", "a1", 12, false)
        repository.selectRiskAssessmentAnswer(7, "crowd", "a2", 12, false)
        assertEquals(0.6f, repository.calculateRiskLevel(repository.currentRiskAssessment.value), 0.001f)

        // Flight review completes the session with the flight's note
        repository.completeSession(uuid, mutableMapOf("flight-1" to "Gusty at 40 m"))
        assertTrue(uuid in repository.completedFlightSessionUUIDs)

        val accountId = accounts.currentAccount.value!!.id
        val body = OkHttpClient().newCall(Request.Builder()
            .url("https://api.service.example/v1/account/$accountId/flight-sessions/$uuid")
            .header("Authorization", "Bearer ${auth.idToken}").build()).execute().body!!.string()
        val events = JsonParser.parseString(body).asJsonObject["data"].asJsonObject["events"].asJsonArray.map { it.asJsonObject }
        assertTrue(events.map { it["type"].asString }.containsAll(listOf("workflow_step_execution", "flight_note")))
        assertEquals("complete", events.last()["data"].asJsonObject["status"].asString)
    }
}
