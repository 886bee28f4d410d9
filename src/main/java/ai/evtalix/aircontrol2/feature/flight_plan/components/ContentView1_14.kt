/*
 * Content lambda for an animated-visibility block that shows a DismissView whose dismiss callback
 * closes the action menu by setting the shared showActionMenu state to false. The HideActionMenu
 * is cached in the composer's remembered slot, so the same instance is reused across
 * recompositions until a different state holder is passed.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.components.actions.popup.DismissView
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function3

class ContentView1_14(
    private val showActionMenu: MutableState<Boolean>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        visibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        unused: Int
    ) {
        // Remember the dismiss callback while the menu state stays the same
        composer.startReplaceableGroup(359748340)
        val changed = composer.changed(showActionMenu)
        var onDismiss = composer.rememberedValue()
        if (changed || onDismiss == Composer.Empty) {
            // A new instance is stored only here, so the slot always holds a HideActionMenu.
            onDismiss = HideActionMenu(showActionMenu)
            composer.updateRememberedValue(onDismiss)
        }
        composer.endReplaceableGroup()
        // The cast holds because this slot only ever stores a HideActionMenu.
        DismissView(
            onDismiss = onDismiss as () -> Unit,
            composer,
            0
        )
    }

}
