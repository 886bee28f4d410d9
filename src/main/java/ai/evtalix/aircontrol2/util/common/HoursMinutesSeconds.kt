/*
 * Formats an hours-minutes-seconds duration, omitting only leading zero units: (0, 5, 3) gives "5m
 * 3s", while (2, 0, 5) keeps "2h 0m 5s".
 */
package ai.evtalix.aircontrol2.util.common

data class HoursMinutesSeconds(val hours: Int, val minutes: Int, val seconds: Int) {
    val durationString: String
        get() {
            return if (hours > 0) {
                "${hours}h ${minutes}m ${seconds}s"
            } else if (minutes > 0) {
                "${minutes}m ${seconds}s"
            } else {
                "${seconds}s"
            }
        }
}
