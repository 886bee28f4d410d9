/*
 * Delete action that sends onDelete the previews also found in selectedStack, in the order of
 * previews.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack.composables

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo

internal class SelectedStackDeleteAction(
    private val previews: List<GeneralMediaInfo>,
    private val onDelete: (List<GeneralMediaInfo>) -> Unit,
    private val selectedStack: List<GeneralMediaInfo>,
) : () -> Unit {
    override fun invoke() {
        // Matching uses equals, so previews [a,b,c] with selection [c,x,a] give [a,c].
        val newSelectedStack = previews.filter { it in selectedStack }
        onDelete(newSelectedStack)
    }
}
