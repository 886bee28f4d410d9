/*
 * Holds three integer duration parts, read here as days, hours and minutes, and turns them into a
 * millisecond total or display text.
 */
package ai.evtalix.aircontrol2.ui.widgets.duration_picker

import ai.evtalix.aircontrol2.util.common.extensions.toAnnotatedString

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

data class DurationData(
    val first: Int,
    val second: Int,
    val third: Int
) {

    fun daysHoursMinutesAsTotalMillis(
        includeDay: Boolean = true,
    ): Long {
        // Example: 1, 2, 30 gives 86,400,000 + 7,200,000 + 1,800,000 = 95,400,000 ms, or 9,000,000
        // ms without the day.
        return if (includeDay) {
            // days, hours, minutes
            (first * 86400000L) + (second * 3600000L) + (third * 60000L)
        } else {
            // hours, minutes
            (second * 3600000L) + (third * 60000L)
        }
    }

    fun formatAsDaysHoursMinuets(allDayMission: Boolean = false, style: SpanStyle): AnnotatedString {
        val format: String = "${first} d  ${second} hr  ${third} min"
        return if (allDayMission) {
            // The day part stays in the text, and only the hours-and-minutes substring is passed
            // along with the style.
            format.toAnnotatedString("${second} hr  ${third} min", style)
        } else {
            AnnotatedString(format)
        }
    }

}
