/*
 * Download action that sends onDownload the previews also found in selectedStack, in the order of
 * previews.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack.composables

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo

internal class SelectedStackDownloadAction(
    private val previews: List<GeneralMediaInfo>,
    private val onDownload: (List<GeneralMediaInfo>) -> Unit,
    private val selectedStack: List<GeneralMediaInfo>,
) : () -> Unit {
    override fun invoke() {
        // Selected items missing from previews are dropped, so previews [a,b,c] with selection
        // [c,x,a] give [a,c].
        val newSelectedStack = previews.filter { it in selectedStack }
        onDownload(newSelectedStack)
    }
}
