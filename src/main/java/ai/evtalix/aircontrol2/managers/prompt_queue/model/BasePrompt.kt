/*
 * Base for queued prompts; subclasses supply the suspending process step that PromptQueueImp runs.
 */
package ai.evtalix.aircontrol2.managers.prompt_queue.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BasePrompt {

    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    abstract suspend fun process()
}
