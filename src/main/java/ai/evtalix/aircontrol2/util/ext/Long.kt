/*
 * Converts millisecond counts into three-part DurationData values and byte counts into megabytes;
 * the two duration functions split time differently.
 */
package ai.evtalix.aircontrol2.util.ext

import ai.evtalix.aircontrol2.ui.widgets.duration_picker.DurationData

import java.util.concurrent.TimeUnit

fun Long?.asDuration() : DurationData {
    return when(this) {
        // A null value falls back to DurationData(0, 0, 30).
        null -> { DurationData(0, 0, 30) }
        else -> {
            // hours holds whole days, minutes whole hours and seconds whole minutes; the branches
            // subtract to get the parts. Example: 5,400,000 ms gives 0, 1 and 90, so the minutes
            // branch yields (0, 1, 30).
            val hours = TimeUnit.MILLISECONDS.toDays(this).toInt()
            val minutes = TimeUnit.MILLISECONDS.toHours(this).toInt()
            val seconds = TimeUnit.MILLISECONDS.toMinutes(this).toInt()
            when {
                hours > 0 -> {
                    DurationData(
                        first = hours,
                        second = minutes - (24 * hours),
                        third = seconds - (minutes * 60 - (24 * hours)) - (24 * hours)
                    )
                }
                minutes > 0 -> {
                    DurationData(
                        first = 0,
                        second = minutes,
                        third = seconds - (minutes * 60)
                    )
                }
                else -> {
                    DurationData(
                        first = 0,
                        second = 0,
                        third = seconds
                    )
                }
            }
        }
    }
}

/**
 * Hours are not wrapped and the other parts are remainders: 3,725,000 ms gives (1, 2, 5).
 */
fun Long.toHoursMinutesSeconds(): DurationData {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60
    return DurationData(first = hours.toInt(), second = minutes.toInt(), third = seconds.toInt() )
}

/**
 * Uses decimal megabytes: 1,500,000 gives 1.5.
 */
fun Long.convertBytesToMegabytes(): Double {
    return this.toDouble() / 1_000_000
}
