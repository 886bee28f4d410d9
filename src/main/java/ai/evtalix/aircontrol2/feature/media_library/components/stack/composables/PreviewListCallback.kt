/*
 * Implements a handler for a list of GeneralMediaInfo that ignores the list and does nothing.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack.composables

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo

internal object PreviewListCallback : (List<GeneralMediaInfo>) -> Unit {
    override fun invoke(items: List<GeneralMediaInfo>) = Unit
}
