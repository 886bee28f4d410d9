/*
 * Delivers a key code from a one-shot button event only when the event names the given fragment
 * class. The JvmName annotation sets the Java class name that holds these top-level functions.
 */
@file:JvmName("ButtonEventKt")

package ai.evtalix.aircontrol2.feature.dji_settings.model

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

fun SingleEvent<ButtonEvent>?.validateHost(
    host: KClass<out Fragment>, onValid: (Int) -> Unit
) {
    val buttonEvent = this?.peekContent()
    buttonEvent?.type?.let {
        if (host == it) {
            // The type is checked before getContentIfNotHandled is called, so an event for another
            // fragment class is never taken here. A null result returns without calling onValid.
            onValid(this?.getContentIfNotHandled()?.keyCode ?: return)
        }
    }
}
