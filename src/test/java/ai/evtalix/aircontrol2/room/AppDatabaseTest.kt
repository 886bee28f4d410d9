/*
 * Exercises AppDatabase in memory under Robolectric. Rows are written with upsertAll and read back
 * through the mission DAO and the offline mission DAO, always scoped by account and profile.
 * Main-thread queries are allowed, so the DAO calls can run straight from runBlocking.
 */
package ai.evtalix.aircontrol2.room

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.checklist.ExistingChecklistStep
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAddressEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionParticipantEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionStatusEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.MissionSyncStatusEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity
import ai.evtalix.aircontrol2.models.Point
import androidx.paging.PagingSource
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's database opens on the committed schema; missions and the offline queue round-trip through their DAOs. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun missionListRoundTripsAndPagesSortedByTitle() = runBlocking {
        val address = EvtalixMissionAddressEntity(geometry = Point(listOf(-122.4, 37.8)))
        val pilot = EvtalixMissionParticipantEntity(user_id = 9, firstname = "Ann", lastname = "Lee")
        val b = EvtalixMissionEntity(id = 2, uuid = "b", accountId = 1, profileId = 9, title = "Bravo",
            status = EvtalixMissionStatusEntity.APPROVED, address = address, missionParticipants = listOf(pilot))
        // a differs from b only in id, uuid and title. The third row copies a but with profileId
        // 8, so it belongs to another profile.
        val a = b.copy(id = 1, uuid = "a", title = "Alpha")
        // Rows go in out of title order (Bravo before Alpha), so the sorted page below shows that
        // the DAO sorts rather than keeping insert order.
        db.evtalixMissionDao().upsertAll(listOf(b, a, a.copy(id = 3, uuid = "c", profileId = 8)))

        // Full equality with b shows that the address geometry and the participant list come back
        // as they were stored.
        assertEquals(b, db.evtalixMissionDao().getMissionByUUID(1, 9, "b"))
        // uuid c exists, but under profile 8, so a lookup scoped to account 1 and profile 9 finds
        // nothing.
        assertNull(db.evtalixMissionDao().getMissionByUUID(1, 9, "c"))
        // The DAO returns a PagingSource. A Refresh load with no key and a page size of 10 yields
        // the first page, and the cast throws if the load returns an error result instead.
        val page = db.evtalixMissionDao().getMissionsBySortAsc(1, 9, "title")
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        // Only profile 9's two rows appear, in title order; the profile 8 row is left out.
        assertEquals(listOf("Alpha", "Bravo"), page.data.map { it.title })

        db.evtalixMissionDao().clearAll()
        assertNull(db.evtalixMissionDao().getMissionByUUID(1, 9, "b"))
    }

    @Test
    fun offlineMissionsQueueBySyncStatusAndReplaceByRecordId() = runBlocking {
        val dao = db.offlineMissionDao()
        // The checklist step sits inside planningWorkflowExecution, so reading it back checks that
        // the nested list is stored and restored.
        val step = ExistingChecklistStep(null, 4, 1, WorkflowStepType.CHECKLIST, false, "Preflight", 1, true, null, null, null, null, null)
        val synced = OfflineMissionEntity(id = 7, uuid = "m7", accountId = 1, profileId = 9, title = "Bridge",
            planningWorkflowExecution = ExistingWorkflowExecution(5, false, null, listOf(step)),
            downloadStatus = MissionSyncStatusEntity.SYNCED, timezone = null)
        // m8 copies m7 but is marked NONE, so a query filtered by SYNCED must leave it out.
        dao.upsertAll(listOf(synced, synced.copy(id = 8, uuid = "m8", downloadStatus = MissionSyncStatusEntity.NONE)))

        val queued = dao.getOfflineMissionsByUser(1, 9, MissionSyncStatusEntity.SYNCED).single()
        assertEquals("m7", queued.uuid)
        // recordId is not passed when building the entity, yet it reads back positive, so a value
        // is assigned when the row is stored.
        assertTrue(queued.recordId > 0)
        assertEquals(listOf(step), queued.planningWorkflowExecution?.steps)

        // The row read back carries its recordId. Upserting it with a new title updates the row,
        // and getMissionById with id 7 then sees the new title.
        dao.upsertAll(listOf(queued.copy(title = "Bridge 2")))
        assertEquals(listOf("Bridge 2", "m8"), listOf(dao.getMissionById(1, 9, 7)?.title, dao.getMissionByUUID(1, 9, "m8")?.uuid))
        dao.deleteOfflineMissionByUUID(1, 9, "m7")
        // After m7 is deleted by uuid, only m8 remains in the list query for account 1 and profile
        // 9.
        assertEquals(listOf("m8"), dao.getMissionsSourceOfflineAsc(1, 9, "title", 0, 10).map { it.uuid })
    }
}
