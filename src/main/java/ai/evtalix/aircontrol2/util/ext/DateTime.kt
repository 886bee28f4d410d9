package ai.evtalix.aircontrol2.util.ext

import dji.sdk.keyvalue.value.camera.DateTime
import java.util.Calendar

/**
 * The aircraft's local date and time of a media file as epoch milliseconds in the device's time
 * zone. The month is 1-based, as the aircraft reports it.
 */
fun DateTime.toMilliseconds(): Long {
    return Calendar.getInstance().apply {
        clear()
        set(year ?: 0, (month ?: 1) - 1, day ?: 1, hour ?: 0, minute ?: 0, second ?: 0)
    }.timeInMillis
}

/**
 * Midnight, in the device's time zone, of the day this date falls on.
 */
fun DateTime.toStartOfDay(): Long = toMilliseconds().toStartOfDay()

/**
 * Midnight, in the device's time zone, of the day these epoch milliseconds fall on; items of the
 * same day share this value.
 */
fun Long.toStartOfDay(): Long {
    return Calendar.getInstance().apply {
        timeInMillis = this@toStartOfDay
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
