package ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline

import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionStatusEntity
import ai.evtalix.aircontrol2.services.api.missions.model.MissionStateOptionsDto

/**
 * Copies every shared field one to one, so an offline mission reads as a regular mission entity. A
 * field added to both types must be added here too, or the copy silently keeps its default.
 */
fun OfflineMissionEntity.toEvtalixMissionEntity(): EvtalixMissionEntity =
    EvtalixMissionEntity(
        id = id,
        uuid = uuid,
        accountId = accountId,
        profileId = profileId,
        title = title,
        status = status,
        startsAt = startsAt,
        stopsAt = stopsAt,
        createdBy = createdBy,
        notes = notes,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        address = address,
        missionArea = missionArea,
        missionParticipants = missionParticipants,
        preAssignedBatteries = preAssignedBatteries,
        preAssignedAircraft = preAssignedAircraft,
        distanceInMeters = distanceInMeters,
        airspace = airspace,
        weather = weather,
        defaultWorkflow = defaultWorkflow,
        planningWorkflowExecution = planningWorkflowExecution,
        meta = meta
    )

/**
 * The when has no else branch, so adding a status to EvtalixMissionStatusEntity fails compilation
 * here until it is given a matching DTO value.
 */
fun EvtalixMissionStatusEntity.toMissionStateOptionsDto(): MissionStateOptionsDto =
    when (this) {
        EvtalixMissionStatusEntity.COMPLETED -> MissionStateOptionsDto.COMPLETED
        EvtalixMissionStatusEntity.APPROVED -> MissionStateOptionsDto.APPROVED
        EvtalixMissionStatusEntity.PENDING -> MissionStateOptionsDto.PENDING
        EvtalixMissionStatusEntity.REQUESTED -> MissionStateOptionsDto.REQUESTED
        EvtalixMissionStatusEntity.DENIED -> MissionStateOptionsDto.DENIED
        EvtalixMissionStatusEntity.CANCELED -> MissionStateOptionsDto.CANCELED
        EvtalixMissionStatusEntity.PLANNING -> MissionStateOptionsDto.PLANNING
    }
