/*
 * Exposes dialog requests as a state flow of SingleEvent-wrapped events, set through the
 * suspending showDialog.
 */
package ai.evtalix.aircontrol2.services.dialog

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import kotlinx.coroutines.flow.StateFlow

interface DialogService {
    val dialogEvent: StateFlow<SingleEvent<DialogEvent>?>
    suspend fun showDialog(event: DialogEvent)
}
