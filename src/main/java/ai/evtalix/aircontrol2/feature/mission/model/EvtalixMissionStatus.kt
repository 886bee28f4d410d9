/*
 * Lists mission statuses. fromString lowercases its input before matching, so "APPROVED" gives
 * Approved, and any unrecognised text falls back to Requested rather than failing.
 */
package ai.evtalix.aircontrol2.feature.mission.model

enum class EvtalixMissionStatus {
    Completed,
    Approved,
    Pending,
    Requested,
    Denied,
    Canceled,
    Planning;

    companion object {
        fun fromString(value: String) = when (value.lowercase()) {
            "requested" -> Requested
            "approved" -> Approved
            "pending" -> Pending
            "completed" -> Completed
            "canceled" -> Canceled
            "denied" -> Denied
            "planning" -> Planning
            else -> Requested
        }
    }

}
