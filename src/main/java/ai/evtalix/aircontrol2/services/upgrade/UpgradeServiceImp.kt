/*
 * Reports no newer version and never offers a launch prompt.
 */
package ai.evtalix.aircontrol2.services.upgrade

import ai.evtalix.aircontrol2.managers.prompt_queue.model.BasePrompt
import kotlinx.coroutines.flow.MutableStateFlow

class UpgradeServiceImp : UpgradeService {

    override
    /**
     * Starts null, and its mutable type lets holders of this concrete class set it.
     */
    val newVersion: MutableStateFlow<String?> = MutableStateFlow(null)

    override fun getLaunchPromptEvent(isInit: Boolean): BasePrompt? {
        return null
    }
}
