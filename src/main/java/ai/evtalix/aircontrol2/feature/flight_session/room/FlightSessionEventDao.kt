/*
 * Stores flight session events in flight_session_events and looks them up by session UUID, flight
 * id, account and pilot, and event type. The check and mission queries return the first matching
 * row or null, so callers can test whether a checklist, workflow step, session update or mission
 * event is already recorded before creating another. None of these methods are suspend functions,
 * so each call blocks the thread it runs on.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FSEventType
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FlightSessionEventEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FlightSessionEventDao {

    /**
     * When the new row clashes with an existing key, the old row is deleted and the new one stored
     * in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createSessionEvent(flightSessionEventEntity: FlightSessionEventEntity)

    @Query("SELECT * FROM flight_session_events WHERE flight_session_uuid = :flightSessionUUID")
    fun getEventsByFlightSessionUUID(flightSessionUUID: String): List<FlightSessionEventEntity>

    /**
     * LIMIT 1 means the list has at most one element despite the plural name.
     */
    @Query("SELECT * FROM flight_session_events WHERE flight_id = :flightId LIMIT 1")
    fun getEventsByFlightId(flightId: String): List<FlightSessionEventEntity>

    /**
     * DISTINCT returns each session UUID once even when the session has many events, in no
     * guaranteed order.
     */
    @Query("""
        SELECT DISTINCT(flight_session_uuid) FROM flight_session_events WHERE account_id = :accountId AND pilot_id = :profileId
    """)
    fun getAllEventSessionUUIDs(accountId: Int, profileId: Int): List<String>

    @Query("""
        SELECT * FROM flight_session_events WHERE account_id = :accountId AND pilot_id = :profileId AND event_type = :eventType
    """)
    fun getEventsByEventType(accountId: Int, profileId: Int, eventType: FSEventType): List<FlightSessionEventEntity>

    @Query("""
        SELECT * FROM flight_session_events WHERE flight_session_uuid = :flightSessionUUID AND event_type = :eventType
    """)
    fun getEventsBySessionAndEventType(
        flightSessionUUID: String,
        eventType: FSEventType,
    ): List<FlightSessionEventEntity>

    /**
     * Only WORKFLOW events are returned, sorted oldest first by created_at.
     */
    @Query(value = """
        SELECT * FROM flight_session_events WHERE flight_session_uuid = :flightSessionUUID AND event_type == 'WORKFLOW' ORDER BY created_at ASC
    """)
    fun getWorkflowEventsByFlightSessionUUID(flightSessionUUID: String) : List<FlightSessionEventEntity>

    /**
     * The return type is nullable, so when no matching checklist event exists the result is null.
     */
    @Query("""
        SELECT * FROM flight_session_events WHERE flight_session_uuid = :flightSessionUUID AND event_type = "CHECKLIST" AND completed_task_workflow_step_id = :workflowStepId AND completed_task_template_id = :formId LIMIT 1
    """)
    /**
     * A match needs a CHECKLIST event with both the workflow step id and the template id equal to
     * the given values. LIMIT 1 keeps the result to one row even if duplicates exist.
     */
    fun checkExistingChecklistExecution(flightSessionUUID: String, workflowStepId: Int, formId: Int) : FlightSessionEventEntity?

    @Query(value = """
        SELECT * FROM flight_session_events WHERE flight_session_uuid = :flightSessionUUID AND event_type = "SESSION_UPDATE" AND session_update = :sessionUpdate LIMIT 1
    """)
    fun checkExistingSessionUpdate(flightSessionUUID: String, sessionUpdate: GetFlightSessionStatus): FlightSessionEventEntity?

    @Query("""
        SELECT * FROM flight_session_events WHERE flight_session_uuid = :flightSessionUUID AND event_type = "WORKFLOW" AND completed_task_workflow_step_id = :workflowStepId AND completed_task_template_id = :formId LIMIT 1
    """)
    /**
     * Assessment executions are matched as WORKFLOW events rather than CHECKLIST events, using the
     * same step and template id pair.
     */
    fun checkExistingAssessmentExecution(flightSessionUUID: String, workflowStepId: Int, formId: Int) : FlightSessionEventEntity?

    @Query("""
        SELECT * FROM flight_session_events WHERE account_id = :accountId AND pilot_id = :profileId AND event_type = "MISSION" AND metadata_mission_id = :missionId AND metadata_mission_uuid = :missionUUID LIMIT 1
    """)
    /**
     * In SQL, comparing with = to a NULL value never matches, so passing null for missionId or
     * missionUUID finds no row and returns null.
     */
    fun getMissionTransitionEvent(
        accountId: Int,
        profileId: Int,
        missionId: Int?,
        missionUUID: String?,
    ): FlightSessionEventEntity?

    @Query("DELETE FROM flight_session_events where id = :id")
    fun deleteEvent(id: Int)

}
