/*
 * Pins how milliseconds split into DurationData: days, hours and minutes for stored values, and
 * hours, minutes and seconds for timers.
 */
package ai.evtalix.aircontrol2.util.ext

import ai.evtalix.aircontrol2.ui.widgets.duration_picker.DurationData
import org.junit.Assert.assertEquals
import org.junit.Test

class DurationConversionTest {

    @Test
    fun storedMillisBecomeDaysHoursMinutes() {
        val hour = 3_600_000L
        assertEquals(DurationData(1, 2, 30), (26 * hour + 30 * 60_000L).asDuration())
        assertEquals(DurationData(0, 1, 30), (90 * 60_000L).asDuration())
        assertEquals(DurationData(0, 0, 45), (45 * 60_000L).asDuration())
        // A null value gives the 30-minute default.
        assertEquals(DurationData(0, 0, 30), (null as Long?).asDuration())
    }

    @Test
    fun timerMillisBecomeHoursMinutesSecondsWithoutWrappingHours() {
        // 25 h stay as hours, and 123 s give 2 min 3 s.
        assertEquals(DurationData(25, 2, 3), (25 * 3_600_000L + 123_000L).toHoursMinutesSeconds())
    }
}
