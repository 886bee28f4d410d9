/*
 * Album preview state: the preview entities, the index of the selected one, and a loading flag.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album.model

import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaPreviewEntity

data class AlbumPreviewState(
    val selectedIndex: Int,
    val entities: List<MediaPreviewEntity>,
    val isLoading: Boolean,
)
