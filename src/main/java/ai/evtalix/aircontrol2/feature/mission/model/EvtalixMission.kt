/*
 * Defines the mission record and two helpers over mission statuses. asUserStatusList filters an
 * array of statuses down to the options a user may pick. It decides this from the user's role,
 * whether they own or take part in the mission, and the mission's current status. isFlyable tells
 * whether a mission is approved.
 */
package ai.evtalix.aircontrol2.feature.mission.model

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspace
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspaceWeather
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType
import android.util.Log

/**
 * Every field is nullable and defaults to null, so a mission can be built from partial data; the
 * last three fields track local storage rather than mission content.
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

fun Array<EvtalixMissionStatus>.asUserStatusList(
    permissionType: EvtalixPermissionRoleType,
    missionOwnerId: Int?,
    requesterId: Int?,
    participants: List<EvtalixMissionParticipant>,
    existingStatus: EvtalixMissionStatus?
): List<EvtalixMissionStatus> {

    /**
     * Under OWN, a requester counts as owner if they created the mission or appear among the
     * participants; e.g. owner 5, requester 7, participant user_ids [7] gives true.
     */
    val isOwner = when(permissionType) {
        EvtalixPermissionRoleType.ALL -> true
        EvtalixPermissionRoleType.OWN -> {
            if (requesterId == null)
                false
            else {
                // A null missionOwnerId never equals a non-null requesterId, so such a check
                // relies on participants alone.
                missionOwnerId == requesterId || participants.map { it.user_id}.contains(requesterId)
            }
        }
        EvtalixPermissionRoleType.NONE -> false
    }

    /**
     * Keeps Denied in the list for non-owners when the mission is already Denied.
     */
    val forceShowDenied = existingStatus == EvtalixMissionStatus.Denied
    /**
     * True when the mission is already Approved; it keeps Approved in the list for non-owners.
     */
    val forceShowCanceled = existingStatus == EvtalixMissionStatus.Approved

    val list = mutableListOf<EvtalixMissionStatus>()
    /**
     * Output keeps the receiver array's order, and a status repeated in the array is repeated in
     * the result.
     */
    forEach { status ->
        when(status) {
            /**
            Shown to owners, or when it is already the mission's status
             */
            EvtalixMissionStatus.Denied -> {
                if (isOwner || forceShowDenied)
                    list.add(status)
            }

            /**
            Shown to owners, or when it is already the mission's status
             */
            EvtalixMissionStatus.Approved -> {
                if (isOwner || forceShowCanceled)
                    list.add(status)
            }

            /**
             Always add
             */
            EvtalixMissionStatus.Pending, EvtalixMissionStatus.Canceled, EvtalixMissionStatus.Requested,
            EvtalixMissionStatus.Completed,  EvtalixMissionStatus.Planning,
            -> {
               // These statuses are added whatever the user's role.
               list.add(status)
            }
        }
    }

    Log.d("TAG", "asUserStatusList: Options: $list")
    return list
}

/**
 * A null status gives false.
 */
fun EvtalixMission.isFlyable() = status == EvtalixMissionStatus.Approved
