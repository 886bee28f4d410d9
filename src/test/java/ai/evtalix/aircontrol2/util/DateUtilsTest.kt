/*
 * Checks DateUtils' duration formatting and its conversions between dates, epoch seconds and local
 * time. The date conversions depend on the JVM default time zone, so each case runs with it set to
 * Los Angeles, and one case switches to Auckland. The default zone and locale are saved when the
 * instance is built and put back after every case, so later classes on the same JVM see the
 * originals.
 */
package ai.evtalix.aircontrol2.util

import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {
    /**
     * Read at construction, before westOfUtc changes them.
     */
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before
    fun westOfUtc() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    @Test
    fun durationsDropLeadingZeroUnits() {
        assertEquals("01:15", DateUtils.formatDurationChronometer(75_000))
        assertEquals("1:02:03", DateUtils.formatDurationChronometer(3_723_000))
        assertEquals("01:02:03", DateUtils.formatManualFlightTimer(3_723_000))
        // The difference of 9,000 reads as seconds, which is 2 h 30 m.
        assertEquals("2h 30m", DateUtils.formatDurationDifference(1_000, 10_000))
        assertEquals("45m", DateUtils.formatDuration(2_700_000))
        // 95,400,000 ms is 26.5 hours, which is 1 day, 2 hours and 30 minutes.
        assertEquals("1d 2h 30m", DateUtils.formatDurationWithDay(95_400_000))
        assertEquals("2m 5s ago", DateUtils.formatDurationHMSAgo(125_000))
        // A negative duration is shown as zero rather than with a minus sign.
        assertEquals("0s ago", DateUtils.formatDurationHMSAgo(-5_000))
    }

    @Test
    fun part107DateRoundTripsThroughEpochSeconds() {
        val seconds = DateUtils.dateToUnixTimeStamp("2024-12-05")
        assertEquals("2024-12-05", DateUtils.unixTimestampToDate(seconds.toString()))
        // Empty input gives an empty string rather than an error.
        assertEquals("", DateUtils.unixTimestampToDate(""))
        // Input that is not year-month-day gives 0.
        assertEquals(0L, DateUtils.dateToUnixTimeStamp("12/05/2024"))
    }

    @Test
    fun pickerSelectionKeepsThePickedDayWestOfUtc() {
        // 2024-12-05T00:00Z, which is still December 4 in Los Angeles
        val local = DateUtils.epochToLocalTimeZoneConvertor(1_733_356_800_000)
        assertEquals("2024-12-05", DateUtils.formatFlightRecordDirectory(local))
    }

    @Test
    fun pickerSelectionKeepsThePickedDayWhenTheClocksChange() {
        // Overrides the Los Angeles zone for this case only. restore() puts the original back
        // afterwards.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Auckland"))
        // 2027-09-26T00:00Z; Auckland's clocks go forward between its midnight and then
        val local = DateUtils.epochToLocalTimeZoneConvertor(1_821_916_800_000)
        assertEquals("2027-09-26", DateUtils.formatFlightRecordDirectory(local))
    }
}
