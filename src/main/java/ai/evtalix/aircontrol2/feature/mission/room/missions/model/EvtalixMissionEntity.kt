/*
 * Holds one mission's data as a Kotlin data class that overrides properties of
 * CommonMissionEntity, tying in address, area, participants, pre-assigned batteries and aircraft,
 * airspace, weather, workflows and meta. Equality, hashing and copy() cover every constructor
 * property.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceWeatherEntity

/**
 * Only id has no default, so callers must pass it, even as null. Status defaults to CANCELED,
 * times to 0L, lists to empty ArrayLists and meta to a fresh EvtalixMissionMetaEntity. Weather and
 * meta are val, so changing them needs copy(), while every other field can be reassigned in place.
 */
data class EvtalixMissionEntity(
  override var id: Int?,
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
  override var distanceInMeters: Float = 0f,
  override var airspace: EvtalixMissionAirspaceEntity? = null,
  override val weather: EvtalixMissionAirspaceWeatherEntity? = null,
  override var defaultWorkflow: Workflow? = null,
  override var planningWorkflowExecution: ExistingWorkflowExecution? = null,
  override val meta: EvtalixMissionMetaEntity = EvtalixMissionMetaEntity(),
): CommonMissionEntity()
