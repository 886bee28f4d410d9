/*
 * Lists the kinds of event a flight session event row can be tagged with.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events

enum class FSEventType {
    CREATE_FLIGHT_SESSION, SESSION_UPDATE, CHECKLIST_EXECUTION, ASSESSMENT_EXECUTION,
    FLIGHT_NOTE, MEDIA, ENCRYPTED_LOG, LOG, MISSION_UPDATE
}
