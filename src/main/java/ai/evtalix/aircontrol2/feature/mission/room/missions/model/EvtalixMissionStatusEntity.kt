/*
 * Mission lifecycle states; getMissionStatusFromString maps lowercase text onto them.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model

enum class EvtalixMissionStatusEntity {
	COMPLETED,
	APPROVED,
	PENDING,
	REQUESTED,
	DENIED,
	CANCELED,
	PLANNING;
}
