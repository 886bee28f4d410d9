/*
 * Shared intent keys, excluded file types and photo type ranking for the media library.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

import dji.sdk.keyvalue.value.camera.MediaFileType

object MediaLibraryConstants {
    const val MEDIA_ITEMS_INTENT_EXTRA_KEY = "general_media_items_key"
    const val MEDIA_DOWNLOAD_DIR_KEY = "media_download_dir"

    val nonDownloadableMediaTypes: List<MediaFileType> = listOf(
        MediaFileType.DNG
    )

    val MEDIA_PHOTO_TYPE_PRIORITY_MAP: Map<String, Int> = mapOf(
        "V" to 1,
        "Z" to 2,
        "W" to 3,
        "T" to 4,
    )

    /**
     * Returns 1 to 4 for mapped types; any other string, such as "X", gets Int.MAX_VALUE, so it
     * comes after every mapped type in an ascending comparison.
     */
    fun getPhotoTypePriority(photoType: String): Int {
        return MEDIA_PHOTO_TYPE_PRIORITY_MAP[photoType] ?: Int.MAX_VALUE
    }
}
