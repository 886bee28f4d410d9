/*
 * Renders one cell of the aircraft media grid. A header cell shows a formatted date, and a content
 * cell shows a flight's thumbnail with a selection overlay. AircraftGridItem picks the branch from
 * the GridContent variant and passes the selection state and click callbacks unchanged to
 * AircraftPhotoView.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.composables

import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room.MediaFlightEntity
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.widgets.BaseGridItem
import ai.evtalix.aircontrol2.feature.media_library.widgets.HeaderItem
import ai.evtalix.aircontrol2.feature.media_library.widgets.SelectOverlay
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun AircraftGridItem(
    gridItem: GridContent<MediaFlightEntity>,
    isSelectionModeEnabled: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    when (gridItem) {
        is GridContent.Header -> {
            // The header gets no click callbacks, so date headers ignore taps and selection mode.
            HeaderItem(text = DateUtils.formatAlbumDate(gridItem.timestamp))
        }

        is GridContent.Content -> {
            // Content items render the preview.
            val mediaFlightEntity = gridItem.data
            AircraftPhotoView(
                flightEntity = mediaFlightEntity,
                isSelectionModeEnabled = isSelectionModeEnabled,
                isSelected = isSelected,
                onClick = onClick,
                onLongClick = onLongClick,
            )
        }
    }
}

@Composable
fun AircraftPhotoView(
    flightEntity: MediaFlightEntity,
    isSelectionModeEnabled: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // The thumbnail is drawn first and the overlay after it, so the overlay sits on top of the
    // image.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The flight thumbnail path is always treated as a plain non-video file rather than an SAF
        // document.
        BaseGridItem(
            path = flightEntity.flightThumbnailPath,
            isVideo = false,
            isSAF = false,
            onClick = onClick,
            onLongClick = onLongClick,
        )
        // Checking the overlay calls onLongClick, so it does the same thing as a long press on the
        // cell.
        SelectOverlay(
            selectionModeEnabled = isSelectionModeEnabled,
            selected = isSelected,
            onCheck = onLongClick,
        )
    }
}
