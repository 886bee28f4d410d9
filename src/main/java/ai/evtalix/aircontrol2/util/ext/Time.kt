/*
 * Supplies wall-clock time in whole epoch seconds and turns a nullable epoch-seconds value into a
 * "last sync:" label formatted in the device locale.
 */
package ai.evtalix.aircontrol2.util.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun currentTimeSeconds(): Long {
    // current time in seconds
    return System.currentTimeMillis() / 1000
}

/**
 * A null receiver or any exception while formatting returns only the bare "last sync:" prefix.
 */
fun Long?.secondsToMissionSyncDate(): String {
    var result = "last sync:"
    try {
        this?.let {
            val c: Calendar = Calendar.getInstance()
            c.setTimeInMillis(this*1000)
            result = "last sync: ${SimpleDateFormat("MM/dd/yy • h:mm a", Locale.getDefault()).format(c.time)}"
        }
    }
    catch(_: Exception) {}
    return result
}
