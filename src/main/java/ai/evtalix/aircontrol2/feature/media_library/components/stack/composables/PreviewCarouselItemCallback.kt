/*
 * Implements a (MediaPreviewUI) -> Unit handler that ignores its argument and does nothing when
 * invoked.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack.composables

import ai.evtalix.aircontrol2.feature.media_library.components.preview.model.MediaPreviewUI

internal object PreviewCarouselItemCallback : (MediaPreviewUI) -> Unit {
    override fun invoke(media: MediaPreviewUI) = Unit
}
