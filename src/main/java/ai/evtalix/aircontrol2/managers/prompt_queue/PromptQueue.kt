/*
 * Contract for queuing prompts: callers add BasePrompt instances, and observers read the current
 * prompt type as a one-shot event.
 */
package ai.evtalix.aircontrol2.managers.prompt_queue

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.managers.prompt_queue.model.BasePrompt
import ai.evtalix.aircontrol2.managers.prompt_queue.model.PromptType
import kotlinx.coroutines.flow.StateFlow

interface PromptQueue {
    val currentPromptEvent: StateFlow<SingleEvent<PromptType>?>
    fun addPromptToQueue(prompt: BasePrompt)
}
