package ai.evtalix.aircontrol2.feature.mission.model

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspace
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspaceWeather

/**
 * Every field is nullable and defaults to null, so a mission can be built from partial data and
 * callers must null-check each value before use. Being a data class, equals and copy cover all
 * fields, including the local storage settings createdOffline, downloadedAt and downloadStatus, so
 * two copies of one mission differing only in sync state are not equal.
 */
data class EvtalixMission(
    val id: Int? = null,
    val uuid: String? = null,
    val accountId: Int? = null,
    val profileId: Int? = null,
    val title: String? = null,
    val status: EvtalixMissionStatus? = null,
    val startsAt: Long? = null,
    val stopsAt: Long? = null,
    val createdBy: Int? = null,
    val notes: String? = null,
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
    val deletedAt: Long? = null,
    val address: EvtalixMissionAddress? = null,
    val missionArea: EvtalixMissionArea? = null,
    val missionParticipants: List<EvtalixMissionParticipant>? = null,
    val preAssignedBatteries: List<EvtalixMissionBattery>? = null,
    val preAssignedAircraft: List<EvtalixMissionAircraft>? = null,
    val distanceInMeters: Float? = null,
    val airspace: EvtalixMissionAirspace? = null,
    val weather: EvtalixMissionAirspaceWeather? = null,
    val defaultWorkflow: Workflow? = null,
    val planningWorkflowExecution: ExistingWorkflowExecution? = null,
    val meta: EvtalixMissionMeta? = null,

    /* Mission storage settings */
    val createdOffline: Boolean? = null,
    val downloadedAt: Long? = null,
    val downloadStatus: MissionSyncStatus? = null,

)
