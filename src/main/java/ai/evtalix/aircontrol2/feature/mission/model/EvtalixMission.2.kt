package ai.evtalix.aircontrol2.feature.mission.model

import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType
import android.util.Log

fun Array<EvtalixMissionStatus>.asUserStatusList(
    permissionType: EvtalixPermissionRoleType,
    missionOwnerId: Int?,
    requesterId: Int?,
    participants: List<EvtalixMissionParticipant>,
    existingStatus: EvtalixMissionStatus?
): List<EvtalixMissionStatus> {

    // ALL grants owner options to everyone, OWN only to the owner or a listed participant, and
    // NONE to nobody.
    val isOwner = when(permissionType) {
        EvtalixPermissionRoleType.ALL -> true
        EvtalixPermissionRoleType.OWN -> {
            // With no requester id, OWN never grants owner options, even when the owner id is also
            // null.
            if (requesterId == null)
                false
            else {
                missionOwnerId == requesterId || participants.map { it.user_id}.contains(requesterId)
            }
        }
        EvtalixPermissionRoleType.NONE -> false
    }

    // Keeps the current status selectable so a non-owner still sees it among the options.
    val forceShowDenied = existingStatus == EvtalixMissionStatus.Denied
    val forceShowCanceled = existingStatus == EvtalixMissionStatus.Approved

    val list = mutableListOf<EvtalixMissionStatus>()
    // Output keeps the receiver's order; statuses are filtered, never added or reordered.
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
               list.add(status)
            }
        }
    }

    Log.d("TAG", "asUserStatusList: Options: $list")
    return list
}

fun EvtalixMission.isFlyable() = status == EvtalixMissionStatus.Approved
