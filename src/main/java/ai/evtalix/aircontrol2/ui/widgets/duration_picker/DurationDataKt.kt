@file:JvmName("DurationDataKt")

package ai.evtalix.aircontrol2.ui.widgets.duration_picker

/**
 * Reads the same fields as hours, minutes, seconds, e.g. (1, 2, 3) gives 3723000 ms.
 */
fun DurationData.toHoursMinutesSecondsMilliseconds(): Long {
    // Convert hours, minutes, and seconds to milliseconds
    return first * 3600000L + second * 60000L + third * 1000L
}
