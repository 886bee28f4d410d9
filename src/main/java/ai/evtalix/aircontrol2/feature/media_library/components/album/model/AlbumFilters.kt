/*
 * Holds a list of media filter parameters plus optional start and folder indices, each null when
 * unset.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album.model

import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters

data class AlbumFilters(
    val filters: List<MediaFilterParameters> = emptyList(),
    val startIndex: Int? = null,
    val folderIndex: Int? = null
)
