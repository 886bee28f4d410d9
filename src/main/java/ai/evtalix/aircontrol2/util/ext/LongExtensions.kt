/*
 * Splits a millisecond or second count into HoursMinutesSeconds by division and remainder.
 */
package ai.evtalix.aircontrol2.util.ext

import ai.evtalix.aircontrol2.util.common.HoursMinutesSeconds

/**
 * Hours wrap at 24, so 90,000,000 ms (25 h) gives 1 h 0 m 0 s.
 */
fun Long.convertToHoursMinutesSeconds(): HoursMinutesSeconds {
    return HoursMinutesSeconds(
        hours = (this / (1000 * 60 * 60) % 24).toInt(),
        minutes = (this / (1000 * 60) % 60).toInt(),
        seconds = (this / 1000 % 60).toInt()
    )
}

/**
 * Here hours are not wrapped: 90,000 s gives 25, 0, 0.
 */
fun Long.convertSecondsToHoursMinutesSeconds(): HoursMinutesSeconds {
    return HoursMinutesSeconds(
        hours = (this / (60 * 60)).toInt(),
        minutes = (this / 60 % 60).toInt(),
        seconds = (this % 60).toInt()
    )
}

fun Long.convertFromMillisecondsToMinutes(): Double {
    return this.toDouble() / (1000 * 60)
}
