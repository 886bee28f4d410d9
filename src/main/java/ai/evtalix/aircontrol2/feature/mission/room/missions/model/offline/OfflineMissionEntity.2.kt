package ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAddressEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAircraftEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAreaEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionBatteryEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionMetaEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionParticipantEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionStatusEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.CommonMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceWeatherEntity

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
