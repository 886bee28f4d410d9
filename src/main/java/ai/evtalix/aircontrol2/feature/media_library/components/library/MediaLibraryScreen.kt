/*
 * Draws a media library screen: a top toolbar, the caller's main content below it, and a bottom
 * action bar laid over them. Every control depends on the selection state passed in as
 * currentSelectMode, which the caller owns. The composable only derives two flags from its
 * arguments. User choices go back out through the callbacks: onSelectMode for selection changes
 * and onTabSelected for tab switches.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.library

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.media_library.components.library.model.LibraryGroup
import ai.evtalix.aircontrol2.feature.media_library.models.SelectMode
import ai.evtalix.aircontrol2.feature.media_library.models.SelectedItems
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaBackButton
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaDeleteButton
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaDownloadButton
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaTextButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun MediaLibraryScreen(
    selectedTab: LibraryGroup,
    onTabSelected: (LibraryGroup) -> Unit,
    onBack: () -> Unit,
    onDownload: () -> Unit,
    onDelete: () -> Unit,
    onSelectMode: (SelectMode) -> Unit,
    currentSelectMode: SelectedItems<*>,
    mediaSnapshotSize: Int,
    downloadEnabled: Boolean,
    mainContent: @Composable () -> Unit
) {
    // Keyed on currentSelectMode, so the flag is recomputed only when a different selection object
    // arrives. It is true only for a Specific selection with at least one item, and it gates the
    // whole bottom panel.
    val deleteEnabled by remember(currentSelectMode) {
        mutableStateOf(currentSelectMode is SelectedItems.Specific && currentSelectMode.list.isNotEmpty())
    }

    // Also keyed on mediaSnapshotSize, so a change in item count refreshes it. For example, 1000
    // selected of 1000 gives true. An empty Specific list with a snapshot size of 0 also counts as
    // all selected.
    val allSelected by remember(currentSelectMode, mediaSnapshotSize) {
        mutableStateOf(currentSelectMode is SelectedItems.Specific && currentSelectMode.list.size == mediaSnapshotSize)
    }

    // The outer Box stacks the bottom panel over the column, and both fill the screen.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MediaPanel(
                isEnabled = true,
                startButton = {
                    when (currentSelectMode) {
                        is SelectedItems.None -> {
                            MediaBackButton(onBack)
                        }

                        else -> {
                            // Unselect sends SELECT, which keeps selection mode on. Only Cancel
                            // below sends NONE, which leaves selection mode.
                            if (allSelected) {
                                MediaTextButton("Unselect", onClick = { onSelectMode(SelectMode.SELECT) })
                            } else {
                                MediaTextButton("Select All", onClick = { onSelectMode(SelectMode.ALL) })
                            }

                        }
                    }
                },
                endButton = {
                    when (currentSelectMode) {
                        is SelectedItems.None -> {
                            MediaTextButton("Select", onClick = { onSelectMode(SelectMode.SELECT) })
                        }
                        is SelectedItems.Specific -> {
                            MediaTextButton("Cancel", onClick = { onSelectMode(SelectMode.NONE) })
                        }
                    }
                },
                centerButton = {
                    when (currentSelectMode) {
                        is SelectedItems.Specific -> {
                            // While items are selected, the count replaces the tabs, so the tab
                            // cannot change until selection mode is left.
                            Text("${currentSelectMode.list.size} selected", color = colorResource(
                                R.color.white
                            ))
                        }
                        else -> {
                            LibraryTabs(selectedTab, onTabSelected)
                        }
                    }
                }
            )

            mainContent()
        }

        // This full-size Box pins the panel to the bottom edge, drawn above mainContent.
        Box(
            contentAlignment = Alignment.BottomCenter,
            modifier = Modifier.fillMaxSize()
        ) {
            // The Delete button is always passed true, so only the panel's isEnabled, that is
            // deleteEnabled, decides whether delete is usable.
            MediaPanel(
                isEnabled = deleteEnabled,
                startButton = {
                    MediaDeleteButton(true, onDelete)
                },
                endButton = {
                    if (selectedTab != LibraryGroup.Downloaded) {
                        // This button is shown on every tab except Downloaded, and downloadEnabled
                        // controls it separately from deleteEnabled.
                        MediaDownloadButton(downloadEnabled, onDownload)
                    }
                },
                centerButton = {}
            )
        }
    }
}

/**
 * The preview shows the Downloaded tab with an empty Specific selection of 1000 items. It shows "0
 * selected" and Select All (0 is not 1000), a disabled bottom panel and no download button.
 */
@Preview(device = "spec:width=820dp,height=1180dp,dpi=440",)
@Composable
fun MediaLibraryScreenViewModel() {
    Surface {
        MediaLibraryScreen(
            selectedTab = LibraryGroup.Downloaded,
            onTabSelected = {},
            {},
            {},
            {},
            {},
            currentSelectMode = SelectedItems.Specific(emptyList<Int>()),
            mediaSnapshotSize = 1000,
            downloadEnabled = false)
        {
            // An empty full-size Surface fills the main content slot.
            Surface(Modifier.fillMaxSize()) {}
        }
    }
}
