/*
 * Click handler for one carousel page that passes the page index paired with its preview, so page
 * 2 gives (2, previews[2]).
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack.composables

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo

internal class PreviewCarouselSelectAction(
    private val onPreviewSelected: (item: Pair<Int, GeneralMediaInfo>) -> Unit,
    private val page: Int,
    private val previews: List<GeneralMediaInfo>,
) : () -> Unit {
    override fun invoke() {
        onPreviewSelected(page to previews.get(page))
    }
}
