/*
 * Builds a Date from the first six digit runs in a log file name, read as year, month, day, hour,
 * minute and second in the default time zone.
 */
package ai.evtalix.aircontrol2.util

import java.text.SimpleDateFormat
import java.util.Date

fun parseDate(logFileName: String): Date {
    val result = Regex("[0-9]+")
        .findAll(logFileName)
        .map(MatchResult::value)
        .toList()

//    result : year, month, day, hour, minute, second, bool.. ex : ["2021", "11", "08", "11", "08", "24", "0"]
    val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val dateStr = String.format("%s-%s-%s %s:%s:%s", result[0], result[1], result[2], result[3], result[4], result[5])
    return fmt.parse(dateStr)
}
