/*
 * Implements PromptQueue by handing each added prompt to a WorkerQueue, which runs the prompt's
 * suspending process step. All prompts pass through the one queue object. currentPromptEvent
 * starts as null and is exposed to observers as a StateFlow.
 */
package ai.evtalix.aircontrol2.managers.prompt_queue

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.managers.prompt_queue.model.BasePrompt
import ai.evtalix.aircontrol2.managers.prompt_queue.model.PromptType
import ai.evtalix.aircontrol2.util.common.WorkerQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

class PromptQueueImp : PromptQueue {

    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    override val currentPromptEvent = MutableStateFlow<SingleEvent<PromptType>?>(null)

    private val workerQueue = WorkerQueue(true)

    override fun addPromptToQueue(prompt: BasePrompt) {
        workerQueue.submit {
            prompt.process()
        }
    }
}
