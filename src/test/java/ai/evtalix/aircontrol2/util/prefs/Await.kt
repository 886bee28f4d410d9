package ai.evtalix.aircontrol2.util.prefs

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper's due tasks, then reads value, until it gives something, for up to ms; fails naming what
 * was awaited.
 */
fun <T> await(what: String, ms: Long = 30_000, value: () -> T?): T {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("no $what")
}
