/*
 * Renders one cell of the downloads media grid as either a date header or a thumbnail.
 * DownloadGridItem picks the branch from the GridContent variant and hands content entries to
 * DownloadPhotoView with the selection state and click callbacks unchanged. DownloadPhotoView
 * layers its overlays in a single Box.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download.composables

import ai.evtalix.aircontrol2.feature.media_library.components.download.room.DownloadPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.widgets.BaseGridItem
import ai.evtalix.aircontrol2.feature.media_library.widgets.HeaderItem
import ai.evtalix.aircontrol2.feature.media_library.widgets.SelectOverlay
import ai.evtalix.aircontrol2.feature.media_library.widgets.VideoOverlay
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun DownloadGridItem(
    gridItem: GridContent<DownloadPreviewEntity>,
    isSelectionModeEnabled: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    when (gridItem) {
        is GridContent.Header -> {
            val header = gridItem as GridContent.Header
            // The header's timestamp becomes the header text through DateUtils.formatAlbumDate.
            val title = DateUtils.formatAlbumDate(header.timestamp)

            HeaderItem(text = title)
        }

        is GridContent.Content -> {
            DownloadPhotoView(
                gridItem.data, isSelectionModeEnabled,
                isSelected,
                onClick,
                onLongClick
            )
        }
    }
}

@Composable
fun DownloadPhotoView(
    downloadEntity: DownloadPreviewEntity,
    isSelectionModeEnabled: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Box draws later children above earlier ones, so the order below puts the selection overlay
    // on top of the video badge and thumbnail.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        BaseGridItem(downloadEntity.filePath,
            true,
            downloadEntity.videoDuration != null,
            onClick, onLongClick)

        // Photos have a null duration, so they get no duration badge.
        downloadEntity.videoDuration?.let {
            VideoOverlay(duration = it)
        }

        // The overlay gets onLongClick, not onClick.
        SelectOverlay(isSelectionModeEnabled, isSelected, onLongClick)
    }
}
