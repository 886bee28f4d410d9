/*
 * Holds a fixed set of on/off account capability flags as one immutable value, with generated
 * equality and copy.
 */
package ai.evtalix.aircontrol2.services.api.login.model

/**
 * All nineteen flags are non-nullable Booleans, so an instance always sets every flag; stream and
 * stream_v1 are separate flags.
 */
data class EvtalixAccountFeatures(
    val stream: Boolean,
    val mission_procedures: Boolean,
    val airspace_feature: Boolean,
    val role: Boolean,
    val tag: Boolean,
    val invite: Boolean,
    val automated_flights: Boolean,
    val user_retire: Boolean,
    val integration: Boolean,
    val flight_plan: Boolean,
    val dji_import: Boolean,
    val create_workflow: Boolean,
    val report: Boolean,
    val alert: Boolean,
    val auto_tags: Boolean,
    val manual_upload_flight_log: Boolean,
    val re_import_flight_log: Boolean,
    val merge_flight_log: Boolean,
    val stream_v1: Boolean
)
