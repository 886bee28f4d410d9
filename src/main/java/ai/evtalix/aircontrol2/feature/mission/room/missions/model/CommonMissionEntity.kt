/*
 * Declares the mission fields as abstract properties only, so code can read or assign them without
 * knowing which stored kind it holds, and each subclass supplies the backing storage. Most
 * properties are var and so writable through this type, but weather, meta and
 * planningWorkflowExecution are val and read-only here.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceWeatherEntity

/**
 * The fields shared by the stored mission kinds (the cached list row and the offline copy).
 */
abstract class CommonMissionEntity {

	/**
	 * accountId, profileId, uuid and distanceInMeters are non-null, so every implementation must
	 * always hold a value for them.
	 */
	abstract var accountId: Int

	abstract var airspace: EvtalixMissionAirspaceEntity?

	abstract var id: Int?

	abstract var uuid: String

	abstract var address: EvtalixMissionAddressEntity?

	abstract var createdAt: Long?

	abstract var createdBy: Int?

	abstract var deletedAt: Long?

	abstract var defaultWorkflow: Workflow?

	abstract var notes: String?

	abstract var profileId: Int

	abstract var startsAt: Long?

	abstract var stopsAt: Long?

	abstract var title: String?

	abstract var distanceInMeters: Float

	abstract var missionArea: EvtalixMissionAreaEntity?

	abstract var updatedAt: Long?

	abstract var preAssignedAircraft: List<EvtalixMissionAircraftEntity>

	/**
	 * The three lists are non-null, so a mission with no aircraft, participants or batteries holds
	 * an empty list instead of null.
	 */
	abstract var missionParticipants: List<EvtalixMissionParticipantEntity>

	abstract var preAssignedBatteries: List<EvtalixMissionBatteryEntity>

	/**
	 * Nullable because getMissionStatusFromString yields null for unrecognised text.
	 */
	abstract var status: EvtalixMissionStatusEntity?

	abstract val weather: EvtalixMissionAirspaceWeatherEntity?

	abstract val meta: EvtalixMissionMetaEntity

	abstract val planningWorkflowExecution: ExistingWorkflowExecution?
}
