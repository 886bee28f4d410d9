/*
 * Renders one cell of the album grid. A header cell shows a date formatted from its timestamp. A
 * content cell draws a media preview's thumbnail inside a Box, with a video or stack badge and a
 * selection overlay layered on top. The selection flags and both click callbacks pass from
 * AlbumGridItem through AlbumPhotoView to the thumbnail and the selection overlay.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album.composables

import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.widgets.BaseGridItem
import ai.evtalix.aircontrol2.feature.media_library.widgets.HeaderItem
import ai.evtalix.aircontrol2.feature.media_library.widgets.SelectOverlay
import ai.evtalix.aircontrol2.feature.media_library.widgets.StackOverlay
import ai.evtalix.aircontrol2.feature.media_library.widgets.VideoOverlay
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Header cells ignore the selection flags and callbacks; only content cells are clickable or
 * selectable.
 */
@Composable
fun AlbumGridItem(
    gridItem: GridContent<MediaPreviewEntity>,
    isSelectionModeEnabled: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    when (gridItem) {
        is GridContent.Header -> {
            HeaderItem(
                text = DateUtils.formatAlbumDate(gridItem.timestamp)
            )
        }
        is GridContent.Content -> AlbumPhotoView(
            mediaPreviewEntity = gridItem.data,
            isSelectionModeEnabled = isSelectionModeEnabled,
            isSelected = isSelected,
            onClick = onClick,
            onLongClick = onLongClick
        )
    }
}

@Composable
fun AlbumPhotoView(
    mediaPreviewEntity: MediaPreviewEntity,
    isSelectionModeEnabled: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The thumbnail is drawn first so the later Box children paint above it. isVideo is passed
        // as false; the video badge comes from VideoOverlay below.
        BaseGridItem(
            path = mediaPreviewEntity.thumbnailPath,
            onClick = onClick,
            isSAF = false,
            isVideo = false,
            onLongClick = onLongClick,
        )

        val videoDuration = mediaPreviewEntity.videoDuration
        val files = mediaPreviewEntity.files
        // A duration takes precedence, so a video with several files shows only VideoOverlay.
        // StackOverlay appears only when the duration is null and files has two or more entries. A
        // single file gets neither badge.
        if (videoDuration != null) {
            VideoOverlay(videoDuration)
        } else if (files.size > 1) {
            StackOverlay()
        }
        // Drawn last, so it sits above the thumbnail and any badge.
        SelectOverlay(
            isSelectionModeEnabled,
            isSelected,
            onLongClick
        )
    }
}
