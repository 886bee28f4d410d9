/*
 * Stores a mission on the device with extra offline bookkeeping, and converts it for code that
 * expects EvtalixMissionEntity or the API state enum. OfflineMissionEntity implements the mission
 * properties of CommonMissionEntity and adds recordId, downloadedAt, downloadStatus and timezone.
 * timezone has no default, so every construction must pass a value for it. status defaults to
 * CANCELED and downloadStatus defaults to NONE. toEvtalixMissionEntity copies the shared
 * properties into a new EvtalixMissionEntity and leaves the four offline-only ones behind.
 * toMissionStateOptionsDto turns a non-null status into its MissionStateOptionsDto counterpart.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline

import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionStatusEntity
import ai.evtalix.aircontrol2.services.api.missions.model.MissionStateOptionsDto
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAddressEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAircraftEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAreaEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionBatteryEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionMetaEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionParticipantEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.CommonMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceWeatherEntity

/**
 * Builds the result by passing each shared property by name. Nested objects and lists are handed
 * over as the same references, not copies, so changing a mutable shared object through one entity
 * is visible through the other. recordId, downloadedAt, downloadStatus and timezone have no
 * matching parameter here, so they are lost in the converted mission.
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
        // Each entity status maps one to one to the DTO constant of the same name, with no values
        // merged or renamed. The receiver is non-null, while OfflineMissionEntity.status is
        // nullable, so callers must handle null first. For example, calling it with ?. gives a
        // null DTO for a null status.
        EvtalixMissionStatusEntity.COMPLETED -> MissionStateOptionsDto.COMPLETED
        EvtalixMissionStatusEntity.APPROVED -> MissionStateOptionsDto.APPROVED
        EvtalixMissionStatusEntity.PENDING -> MissionStateOptionsDto.PENDING
        EvtalixMissionStatusEntity.REQUESTED -> MissionStateOptionsDto.REQUESTED
        EvtalixMissionStatusEntity.DENIED -> MissionStateOptionsDto.DENIED
        // A default-constructed OfflineMissionEntity has status CANCELED, so calling this on that
        // status gives MissionStateOptionsDto.CANCELED.
        EvtalixMissionStatusEntity.CANCELED -> MissionStateOptionsDto.CANCELED
        EvtalixMissionStatusEntity.PLANNING -> MissionStateOptionsDto.PLANNING
    }

/**
 * Mission kept on the device for offline use, together with its download state
 */
data class OfflineMissionEntity(
    var recordId: Int = 0,
    override var id: Int? = null,
    override var uuid: String = "",
    override var accountId: Int = 0,
    override var profileId: Int = 0,
    override var title: String? = "",
    override var status: EvtalixMissionStatusEntity? = EvtalixMissionStatusEntity.CANCELED,
    override var startsAt: Long? = 0L,
    override var stopsAt: Long? = 0L,
    override var createdBy: Int? = 0,
    override var notes: String? = "",
    override var createdAt: Long? = 0L,
    override var updatedAt: Long? = 0L,
    override var deletedAt: Long? = 0L,
    override var address: EvtalixMissionAddressEntity? = null,
    override var missionArea: EvtalixMissionAreaEntity? = null,
    override var missionParticipants: List<EvtalixMissionParticipantEntity> = ArrayList(),
    override var preAssignedBatteries: List<EvtalixMissionBatteryEntity> = ArrayList(),
    override var preAssignedAircraft: List<EvtalixMissionAircraftEntity> = ArrayList(),
    override var distanceInMeters: Float = 0.0f,
    override var airspace: EvtalixMissionAirspaceEntity? = null,
    override val weather: EvtalixMissionAirspaceWeatherEntity? = null,
    override var defaultWorkflow: Workflow? = null,
    override val planningWorkflowExecution: ExistingWorkflowExecution? = null,
    override val meta: EvtalixMissionMetaEntity = EvtalixMissionMetaEntity(),
    /** Time mission was downloaded for offline use */
    val downloadedAt: Long? = null,
    val downloadStatus: MissionSyncStatusEntity = MissionSyncStatusEntity.NONE,
    val timezone: String?
) : CommonMissionEntity()
