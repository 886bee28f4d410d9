/*
 * Check-change handler bound to one carousel page, which reports the preview at that page with the
 * new state; page must index previews.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack.composables

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo

internal class PreviewCarouselCheckAction(
    private val onCheckChange: (item: GeneralMediaInfo, isChecked: Boolean) -> Unit,
    private val previews: List<GeneralMediaInfo>,
    private val page: Int,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        onCheckChange(previews.get(page), isChecked)
    }
}
