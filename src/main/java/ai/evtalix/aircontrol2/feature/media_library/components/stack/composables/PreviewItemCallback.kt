/*
 * Implements a (GeneralMediaInfo) -> Unit handler that ignores its argument and does nothing when
 * invoked.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack.composables

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo

internal object PreviewItemCallback : (GeneralMediaInfo) -> Unit {
    override fun invoke(item: GeneralMediaInfo) = Unit
}
