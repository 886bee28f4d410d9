/*
 * Appends a modifier built on an empty Modifier only when the condition holds.
 */
package ai.evtalix.aircontrol2.util.ext

import androidx.compose.ui.Modifier

fun Modifier.conditional(condition : Boolean, modifier : Modifier.() -> Modifier) : Modifier {
    return if (condition) {
        then(modifier(Modifier))
    } else {
        this
    }
}
