/*
 * Groups a list of download preview entities with a selected index and a loading flag.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download.model

import ai.evtalix.aircontrol2.feature.media_library.components.download.room.DownloadPreviewEntity

data class DownloadPreviewState(
    val selectedIndex: Int,
    val entities: List<DownloadPreviewEntity>,
    val isLoading: Boolean,
)
