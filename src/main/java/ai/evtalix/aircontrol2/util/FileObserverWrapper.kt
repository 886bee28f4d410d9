/*
 * Wraps an Android FileObserver for one path and event mask so that subclasses receive file events
 * by overriding onEvent, whose default ignores them.
 */
package ai.evtalix.aircontrol2.util

import android.os.Build
import android.os.FileObserver
import java.io.File

open class FileObserverWrapper(path: String, mask: Int) {
    private val fileObserver: FileObserver

    init {
        // The File-based constructor is only available from API 29
        fileObserver = if (Build.VERSION.SDK_INT >= 29) {
            val file = File(path)
            object : FileObserver(file, mask) {
                override fun onEvent(event: Int, path: String?) {
                    // Forwards to the wrapper's onEvent so both constructor branches deliver
                    // events the same way.
                    this@FileObserverWrapper.onEvent(event, path)
                }
            }
        } else {
            object : FileObserver(path, mask) {
                override fun onEvent(event: Int, path: String?) {
                    this@FileObserverWrapper.onEvent(event, path)
                }
            }
        }
    }

    open fun startWatching() {
        fileObserver.startWatching()
    }

    open fun stopWatching() {
        fileObserver.stopWatching()
    }

    /**
     * Does nothing by default; subclasses override it to act on events after startWatching is
     * called.
     */
    open fun onEvent(event: Int, path: String?) {
    }
}
