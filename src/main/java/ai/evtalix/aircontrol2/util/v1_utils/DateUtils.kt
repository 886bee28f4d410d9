package ai.evtalix.aircontrol2.util.v1_utils

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date and duration texts shown across the app. Unless a name says otherwise, times are epoch
 * milliseconds, durations are milliseconds, and dates are shown in the device's time zone.
 */
object DateUtils {

    private const val PART_107_PATTERN = "yyyy-MM-dd"

    private fun format(pattern: String, millis: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /**
     * Hours, minutes and seconds of a duration, negative durations counting as zero.
     */
    private fun parts(durationMs: Long): Triple<Long, Long, Long> {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs.coerceAtLeast(0))
        return Triple(seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    //<editor-fold desc="DURATIONS">
    /**
     * A media or audio length as a chronometer shows it: "0:45" → "MM:SS", "1:02:03" past an hour.
     */
    fun formatDurationChronometer(durationMs: Long): String =
        android.text.format.DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(durationMs.coerceAtLeast(0)))

    /**
     * The manual flight timer, always with hours: 3,723,000 ms gives "01:02:03".
     */
    fun formatManualFlightTimer(durationMs: Long): String {
        val (hours, minutes, seconds) = parts(durationMs)
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * A duration in hours and minutes, leaving out a zero hour: "2h 30m", "45m", "3h 0m".
     */
    fun formatDuration(durationMs: Long): String {
        val (hours, minutes, _) = parts(durationMs)
        return if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
    }

    /**
     * The length between two epoch-second times, as [formatDuration] gives it.
     */
    fun formatDurationDifference(startSeconds: Long, stopSeconds: Long): String =
        formatDuration(TimeUnit.SECONDS.toMillis(stopSeconds - startSeconds))

    /**
     * A duration with days: "1d 2h 30m", "2h 30m", "30m"; the leading zero units are left out.
     */
    fun formatDurationWithDay(durationMs: Long): String {
        val (allHours, minutes, _) = parts(durationMs)
        val days = allHours / 24
        val hours = allHours % 24
        return when {
            days > 0 -> "${days}d ${hours}h ${minutes}m"
            hours > 0 -> "${hours}h ${minutes}m"
            else -> "${minutes}m"
        }
    }

    /**
     * How long ago something happened: "45s ago", "2m 5s ago", "1h 2m 5s ago".
     */
    fun formatDurationHMSAgo(ageMs: Long): String {
        val (hours, minutes, seconds) = parts(ageMs)
        return when {
            hours > 0 -> "${hours}h ${minutes}m ${seconds}s ago"
            minutes > 0 -> "${minutes}m ${seconds}s ago"
            else -> "${seconds}s ago"
        }
    }
    //</editor-fold>

    //<editor-fold desc="DATES">
    /**
     * The header of a day's media: "December 5, 2024".
     */
    fun formatAlbumDate(timestamp: Long): String = format("MMMM d, yyyy", timestamp)

    /**
     * The title of a previewed media item: "Dec 5, 2024 3:45 PM".
     */
    fun formatAlbumPreviewDate(timestamp: Long): String = format("MMM d, yyyy h:mm a", timestamp)

    /**
     * The folder of a day's flight records: "2024-12-05".
     */
    fun formatFlightRecordDirectory(timestamp: Long): String = format("yyyy-MM-dd", timestamp)

    /**
     * The start of a flight in the log table: "12/05/24 3:45 PM".
     */
    fun formatLogStartTime(timestamp: Long): String = format("MM/dd/yy h:mm a", timestamp)

    /**
     * A mission's start or stop: "12/05/24 • 3:45 PM".
     */
    fun formatMissionFullStartTime(timestamp: Long): String = format("MM/dd/yy • h:mm a", timestamp)

    /**
     * An entry of the LAANC timeline: "Thu Dec 5, 3:45 PM".
     */
    fun formatTimelineDate(timestamp: Long): String = format("EEE MMM d, h:mm a", timestamp)

    /**
     * When the offline airspace data was saved: "12/05/24 3:45 PM".
     */
    fun formatOfflineBannerTimestamp(timestamp: Long): String = format("MM/dd/yy h:mm a", timestamp)

    /**
     * The start of a LAANC request, in the device's 12 or 24 hour clock: "Dec 5, 2024 3:45 PM".
     */
    fun formatLAANCDateTime(context: Context, timestamp: Long): String =
        format(if (DateFormat.is24HourFormat(context)) "MMM d, yyyy HH:mm" else "MMM d, yyyy h:mm a", timestamp)

    /**
     * The start or stop of an advisory or authorization, from epoch seconds: "12/05/24 3:45 PM".
     */
    fun getAdvisoryStringFromEpoch(epochSeconds: Long): String =
        format("MM/dd/yy h:mm a", TimeUnit.SECONDS.toMillis(epochSeconds))

    /**
     * The Part 107 certificate issue date: "2024-12-05".
     */
    fun formatLaancPart107Issue(timestamp: Long): String = format(PART_107_PATTERN, timestamp)
    //</editor-fold>

    //<editor-fold desc="CONVERSIONS">
    /**
     * Epoch seconds as a yyyy-MM-dd date; text that is not a number (e.g. "") gives "".
     */
    fun unixTimestampToDate(epochSeconds: String): String {
        val seconds = epochSeconds.toLongOrNull() ?: return ""
        return format(PART_107_PATTERN, TimeUnit.SECONDS.toMillis(seconds))
    }

    /**
     * A yyyy-MM-dd date as the epoch seconds of its local midnight, the inverse of
     * [unixTimestampToDate]. Text that is not such a date gives 0.
     */
    fun dateToUnixTimeStamp(date: String): Long {
        val parsed = try {
            SimpleDateFormat(PART_107_PATTERN, Locale.getDefault()).apply { isLenient = false }.parse(date)
        } catch (e: java.text.ParseException) {
            null
        }
        return parsed?.let { TimeUnit.MILLISECONDS.toSeconds(it.time) } ?: 0L
    }

    /**
     * A date picker's selection (UTC midnight of the picked day) as the local midnight of the same
     * day, so formatting it in the device's zone gives the picked date, also west of UTC and on a
     * day when the clocks change.
     */
    fun epochToLocalTimeZoneConvertor(utcMillis: Long): Long {
        val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcMillis }
        return Calendar.getInstance().apply {
            clear()
            set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
    }
    //</editor-fold>
}
