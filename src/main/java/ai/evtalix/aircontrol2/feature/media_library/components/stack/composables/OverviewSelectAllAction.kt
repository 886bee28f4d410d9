/*
 * Select-all action that replaces the current selection with every item in previews.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack.composables

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo

internal class OverviewSelectAllAction(
    private val clearSelectedStack: () -> Unit,
    private val addToSelectedStack: (items: List<GeneralMediaInfo>) -> Unit,
    private val previews: List<GeneralMediaInfo>,
) : () -> Unit {
    override fun invoke() {
        // Clearing first leaves only the previews items selected, rather than adding them on top
        // of earlier picks.
        clearSelectedStack()
        addToSelectedStack(previews)
    }
}
