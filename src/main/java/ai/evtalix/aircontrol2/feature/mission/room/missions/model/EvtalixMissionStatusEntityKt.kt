/*
 * Converts status text to EvtalixMissionStatusEntity regardless of letter case; null or
 * unrecognised text yields null rather than an exception.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model

fun getMissionStatusFromString(status: String?): EvtalixMissionStatusEntity? {
	// For example, "Approved" and "APPROVED" both lowercase to "approved" and map to APPROVED.
	return when (status?.lowercase()) {
		"completed" -> EvtalixMissionStatusEntity.COMPLETED
		"denied" -> EvtalixMissionStatusEntity.DENIED
		"pending" -> EvtalixMissionStatusEntity.PENDING
		"canceled" -> EvtalixMissionStatusEntity.CANCELED
		"requested" -> EvtalixMissionStatusEntity.REQUESTED
		"approved" -> EvtalixMissionStatusEntity.APPROVED
		"planning" -> EvtalixMissionStatusEntity.PLANNING
		else -> null
	}
}
