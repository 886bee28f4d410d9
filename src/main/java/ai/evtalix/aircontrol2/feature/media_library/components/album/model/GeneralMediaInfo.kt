/*
 * Holds one media file's indices, name, size, type and download flag, plus an optional preview
 * path that defaults to null.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album.model

import ai.evtalix.aircontrol2.models.PhotoType

data class GeneralMediaInfo(
    val fileIndex: Int,
    val folderIndex: Int,
    val fileName: String,
    val fileSize: Long,
    val fileType: String,
    val photoType: PhotoType,
    val downloadable: Boolean,
    val previewPath: String? = null
)
