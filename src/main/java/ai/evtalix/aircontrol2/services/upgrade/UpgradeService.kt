/*
 * Declares how a newer version is reported and how an optional launch prompt is built.
 */
package ai.evtalix.aircontrol2.services.upgrade

import ai.evtalix.aircontrol2.managers.prompt_queue.model.BasePrompt
import kotlinx.coroutines.flow.StateFlow

interface UpgradeService {
    val newVersion: StateFlow<String?>
    fun getLaunchPromptEvent(isInit: Boolean): BasePrompt?
}
