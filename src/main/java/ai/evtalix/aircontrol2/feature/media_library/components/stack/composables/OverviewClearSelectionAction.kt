/*
 * Wraps the clear-selection callback as a no-argument action that just forwards to it.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack.composables

internal class OverviewClearSelectionAction(
    private val clearSelectedStack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        clearSelectedStack()
    }
}
