/*
 * Runs OfflineMissionService over an in-memory AppDatabase, with its account and map repositories
 * built as java.lang.reflect.Proxy objects. Missions created offline are listed per account and
 * profile and found by uuid. A state transition is recorded as a MISSION_UPDATE flight-session
 * event. The signed-in user is fixed as account 1, profile 9.
 */
package ai.evtalix.aircontrol2.services.api.missions

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FSEventType
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.login.model.AccountData
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.model.MissionStateOptions
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.services.api.missions.model.EditMissionResponseType
import androidx.room.Room
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Offline, a created mission waits in the upload queue and a state change is queued once as an event. */
@RunWith(RobolectricTestRunner::class)
class OfflineMissionServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The service reads the signed-in account from this flow through getAccountData.
     */
    private val account = MutableStateFlow<AccountData?>(AccountData(accountId = 1, profileId = 9, idToken = "t"))

    /** The signed-in account is all the service reads from the account repository. */
    private inline fun <reified T> only(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val service = OfflineMissionService(
        db,
        only<EvtalixAccountRepository> { if (it == "getAccountData") account else error(it) },
        OfflineMapManager(app, db, only<EvtalixMapboxRepository> { error(it) })
    )

    @After
    fun close() = db.close()

    @Test
    fun createdMissionWaitsInQueueAndTransitionIsQueuedOnce() = runBlocking {
        val body = EvtalixMissionBody(title = "Bridge survey", starts_at = 100L, stops_at = 200L, timezone = "UTC",
            notes = null, address = null, mission_participants = emptyList(), status = "PLANNING")
        // createMission can return null, so the !! turns that into a failure at this line.
        val created = service.createMission(1, 9, null, body)!!

        assertEquals("Bridge survey", created.title)
        assertEquals(listOf(body.uuid), service.listMissionsByUser(1, 9)!!.map { it.uuid })
        // Profile 8 gets an empty list, not null, so listing is scoped by profile.
        assertEquals(emptyList<Any>(), service.listMissionsByUser(1, 8))
        assertEquals("Bridge survey", service.getMissionByUUID(body.uuid, null)?.title)

        // The first transition to APPROVED succeeds. A second transition to CANCELED then returns
        // FAILED, and only one MISSION_UPDATE event is stored, so the refused transition queues
        // nothing.
        assertEquals(EditMissionResponseType.SUCCESS, service.transitionMissionState(null, body.uuid, MissionStateOptions.APPROVED))
        assertEquals(EditMissionResponseType.FAILED, service.transitionMissionState(null, body.uuid, MissionStateOptions.CANCELED))
        assertEquals(1, db.flightSessionEventDao().getEventsByEventType(1, 9, FSEventType.MISSION_UPDATE).size)
    }
}
