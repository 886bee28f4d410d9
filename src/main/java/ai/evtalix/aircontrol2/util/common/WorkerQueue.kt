package ai.evtalix.aircontrol2.util.common

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WorkerQueue(isAutomatic: Boolean = false) {
    // Coroutine scope and channel for queue processing
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val queue = Channel<Job>(Channel.UNLIMITED)

    // Track queue processing state
    private val _isWorking = MutableStateFlow(false)
    val isWorking: StateFlow<Boolean> = _isWorking

    // Optional map to track jobs by ID
    private val jobMap = mutableMapOf<String, Job>()

    init {
        if (isAutomatic)
            start()
    }

    // Start processing the queue
    fun start() {
        // Call once: a second processor would join jobs in parallel and break the one-at-a-time
        // order.
        scope.launch(Dispatchers.Default) {
            val iterator = queue.iterator()

            while (iterator.hasNext()) {
                val job = iterator.next()
                job.join()
                // Cleared only after a job finishes with nothing left queued; submit sets it true
                // again.
                _isWorking.value = queue.isEmpty.not()
            }
        }
    }

    // Submit a new task to the queue
    fun submit(
        id: String? = null,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) {
        synchronized(Unit) {
            _isWorking.value = true
            // LAZY keeps the job from running until the processor joins it, so tasks run one at a
            // time in submission order.
            val job = scope.launch(context, start = CoroutineStart.LAZY, block = block)
            if (id != null) jobMap[id] = job
            // The channel is unlimited, so trySend does not fail for capacity; it fails only after
            // cancel() has closed the queue.
            queue.trySend(job)
        }
    }

    // Cancel a specific task by ID
    fun cancelTask(id: String) {
        // Cancelled or finished jobs stay in jobMap until cancelled here by ID.
        jobMap[id]?.run {
            cancel()
            jobMap.remove(id)
        }
    }

    // Cancel all tasks and clear queue
    fun cancel() {
        // After this the queue cannot be reused; later submits are neither queued nor run.
        queue.cancel()
        scope.cancel()
    }
}
