/*
 * Stores the latest dialog request in a state flow that starts as null.
 */
package ai.evtalix.aircontrol2.services.dialog

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import kotlinx.coroutines.flow.MutableStateFlow

class DialogServiceImp : DialogService {

    override val dialogEvent = MutableStateFlow<SingleEvent<DialogEvent>?>(null)

    override suspend fun showDialog(event: DialogEvent) {
        // Replaces any earlier request, so collectors see only the latest one.
        dialogEvent.value = SingleEvent(event)
    }
}
