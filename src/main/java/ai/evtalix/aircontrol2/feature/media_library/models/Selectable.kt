/*
 * Contract for a pickable item: an integer id plus the media files it holds.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo

interface Selectable {
    val id: Int
    val files: List<GeneralMediaInfo>
}
