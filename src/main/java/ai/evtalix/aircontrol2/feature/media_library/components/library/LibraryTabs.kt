/*
 * Renders the media library's row of three tabs and underlines the selected one. LibraryTabs keeps
 * the selection in local state and passes it to LibraryGroup. LibraryGroup lays out one
 * LibraryGroupText per tab. A click updates the local state first and then reports the group to
 * the caller. Each label measures its own pixel width after layout, and a canvas underline is
 * sized to match.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.library

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.media_library.components.library.model.LibraryGroup
import ai.evtalix.aircontrol2.feature.media_library.components.library.model.tabName
import ai.evtalix.aircontrol2.util.convertPxToDp
import ai.evtalix.aircontrol2.util.density
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun LibraryTabs(
    initialSelectedTab: LibraryGroup,
    onTabSelected: (LibraryGroup) -> Unit
) {
    // The state is seeded only on first composition, because remember has no key. Later changes to
    // initialSelectedTab are ignored, so this local state alone decides the highlight.
    var selectedTab by remember { mutableStateOf(initialSelectedTab) }
    // Local state is set before the callback, so the highlight moves even if onTabSelected does
    // nothing.
    LibraryGroup(selectedTab = selectedTab, onClick = { group ->
        selectedTab = group
        onTabSelected(group)
    })
}

@Composable
fun LibraryGroup(

    selectedTab: LibraryGroup,
    onClick: (LibraryGroup) -> Unit
) {
    // The three tabs are fixed and always appear in this order; no other LibraryGroup value gets a
    // tab of its own.
    val album = LibraryGroup.AircraftAlbum
    val aircraft = LibraryGroup.AircraftFolder
    val device = LibraryGroup.Downloaded

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        LibraryGroupText(album, isSelected = album == selectedTab) {
            onClick(album)
        }
        // The aircraft folder tab also stays highlighted while any AircraftFolderNested group is
        // selected.
        LibraryGroupText(aircraft, isSelected = aircraft == selectedTab || selectedTab is LibraryGroup.AircraftFolderNested) {
            onClick(aircraft)
        }
        LibraryGroupText(device, isSelected = device == selectedTab) {
            onClick(device)
        }
    }
}

@Composable
fun LibraryGroupText(
    group: LibraryGroup,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The width is in pixels and starts at 0, so the underline has no width until the text's first
    // layout. The state write then triggers a recomposition.
    var textWidth by remember { mutableFloatStateOf(0f) }
    val context = LocalContext.current
    val lineColor = colorResource(R.color.blue)

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = 8.dp)
            .clickable(onClick = { onClick() }),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // With SpaceBetween over the full height, this spacer holds the top, the label sits in the
        // middle and the underline is pushed to the bottom.
        Spacer(modifier = Modifier.width(1.dp))
        Text(
            text = group.tabName.uppercase(),
            modifier = Modifier.onGloballyPositioned { textWidth = it.size.width.toFloat() },
            color = Color.White,
            fontWeight = FontWeight.Bold,
        )

        // Underline sized to the measured text width
        Canvas(
            modifier = Modifier.width(convertPxToDp(context.density(), textWidth).dp),
        ) {
            // Unselected tabs still draw the line, in transparent colour, so color is the only
            // difference between states. The 16f stroke width is in pixels, not dp.
            drawLine(
                color = if (isSelected) lineColor else Color.Transparent,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = 16f
            )
        }
    }
}

@Preview
@Composable
fun LibraryTabsPreview() {
    // The callback is a no-op here, but clicks still move the highlight through LibraryTabs' local
    // state.
    LibraryTabs(LibraryGroup.AircraftAlbum, onTabSelected = {})
}
