package ai.evtalix.aircontrol2.util.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Returns a function that runs action only once delayMs has passed without another call
fun <T> debounceUntilLast(delayMs: Long = 500, scope: CoroutineScope, action: (T) -> Unit): (T) -> Unit {
    // The job lives in the closure, so each returned function debounces on its own; a new call
    // cancels the pending run before relaunching.
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        debounceJob = scope.launch {
            delay(delayMs)
            action(param)
        }
    }
}
