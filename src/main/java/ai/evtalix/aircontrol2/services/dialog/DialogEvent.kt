package ai.evtalix.aircontrol2.services.dialog

import kotlin.reflect.KClass

/*
    Dialog event containing the instruction to show a dialog box via FragmentManager.
 */
data class DialogEvent(
    val fragment: KClass<out DialogServiceBase>,
    val resultCallback: () -> Unit,
    val dialogTag: String
)
