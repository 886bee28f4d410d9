/*
 * Shows a stack of media previews, either as a horizontal carousel of fixed-width pages or as a
 * full-screen zoomable pager, with controls for selecting, deleting and downloading items.
 * StackMediaScreen holds two pieces of state: the expanded item (its page index and media) and the
 * current page number. When the expanded item is null it shows PreviewCarousel; otherwise it shows
 * ExpandedPhotoView. Both pagers report page changes back through callbacks, which keeps the page
 * counter and the expanded item in step. The caller owns the selection: this screen only reads
 * selectedStack and calls the add, remove and clear callbacks.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack.composables

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo
import ai.evtalix.aircontrol2.feature.media_library.components.library.MediaPanel
import ai.evtalix.aircontrol2.feature.media_library.components.preview.model.MediaPreviewUI
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaBackButton
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaDeleteButton
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaDownloadButton
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaTextButton
import ai.evtalix.aircontrol2.feature.media_library.widgets.PhotoViewPager
import ai.evtalix.aircontrol2.feature.media_library.widgets.PhotoViewPagerItem
import ai.evtalix.aircontrol2.models.PhotoType
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * While loading is true, a spinner replaces both views, but the top and bottom panels still draw
 * over it. Delete and download receive previews filtered by membership in selectedStack, so the
 * list follows preview order rather than the order items were selected.
 */
@Composable
internal fun StackMediaScreen(
    loading: Boolean,
    selectedStack: List<GeneralMediaInfo>,
    addToSelectedStack: (List<GeneralMediaInfo>) -> Unit,
    removeFromSelectedStack: (GeneralMediaInfo) -> Unit,
    clearSelectedStack: () -> Unit,
    previews: List<GeneralMediaInfo>,
    onBack: () -> Unit,
    onDelete: (List<GeneralMediaInfo>) -> Unit,
    onDownload: (List<GeneralMediaInfo>) -> Unit,
) {

    // Keyed on previews, so a new previews list drops the expanded item and the screen returns to
    // the carousel.
    val overviewStackItem = remember(previews) {
        mutableStateOf<Pair<pageIndex, GeneralMediaInfo>?>(null)
    }
    // Not keyed, so it outlives changes to previews. The carousel uses it as its starting page,
    // and the top panel shows it as a 1-based counter: page 0 of 5 reads "1 / 5".
    val currentPage = remember { mutableIntStateOf(0) }


    Box(Modifier.fillMaxSize()) {

        when {
            loading -> {
                Box(Modifier.fillMaxSize(), Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            overviewStackItem.value != null -> {
                // The expanded pager starts at the stored index. Each page change rewrites both
                // the counter and the pair, so the checkbox in the top panel follows the visible
                // item. For example, swiping from page 0 to page 2 stores 2 and (2, previews[2]).
                ExpandedPhotoView(overviewStackItem.value?.first ?: 0,previews) {
                    currentPage.intValue = it
                    overviewStackItem.value = it to previews[it]
                }
            }
            else -> {
                PreviewCarousel(
                    previews,
                    {
                       // Tapping a carousel page stores its index and item, which switches to the
                       // expanded view on the next recomposition.
                       overviewStackItem.value = it
                    },
                    currentPage.intValue,
                    onMainCarouselUpdated = { currentPage.intValue = it },
                    onCheckChange = { stackItem, check ->
                        if (check) {
                            addToSelectedStack(listOf(stackItem))
                        } else removeFromSelectedStack(stackItem)
                    },
                    selectedStack = selectedStack.map { it.fileIndex}
                )
            }
        }

        Box(Modifier.align(Alignment.TopCenter)) {

            MediaPanel(
                alpha = 0.8f,
                true,
                startButton = {
                    MediaBackButton {
                        // Leaves the expanded view first, otherwise leaves the screen
                        if (overviewStackItem.value != null) {
                            // Clearing the pair recomposes into the carousel, which starts at
                            // currentPage, so it resumes at the last page seen in the expanded
                            // view.
                            overviewStackItem.value = null
                        } else {
                            onBack()
                        }
                    }
                },
                centerButton = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The per-item checkbox appears only in the expanded view; in the carousel
                        // each page draws its own.
                        if(overviewStackItem.value != null) {
                            Checkbox(
                                checked = selectedStack.contains(overviewStackItem.value?.second),
                                onCheckedChange = { checked ->
                                    overviewStackItem.value?.second?.let { stackItem ->
                                        if (checked) {
                                            addToSelectedStack(listOf(stackItem))
                                        } else removeFromSelectedStack(stackItem)
                                    }
                                }
                            )
                        }
                        if (selectedStack.isEmpty()) {
                            // Shown only when nothing is selected. It clears first, then adds the
                            // whole previews list in one call.
                            MediaTextButton("Select All") {
                                clearSelectedStack()
                                addToSelectedStack(previews)
                            }
                        } else {
                            MediaTextButton("Unselect All") {
                                clearSelectedStack()
                            }
                        }
                    }
                },
                endButton = {
                    Text("${currentPage.intValue + 1} / ${previews.size}",
                        color = colorResource(id = R.color.white))
                }
            )
        }

        // Delete is enabled by any selection. Download needs at least one selected item marked
        // downloadable, yet onDownload receives every selected preview.
        Box(Modifier.align(Alignment.BottomCenter)) {
            MediaPanel(
                alpha = 0.8f,
                true,
                startButton = {
                    MediaDeleteButton(enabled = selectedStack.isNotEmpty(),
                        onClick = {
                            onDelete(previews.filter { selectedStack.contains(it) })
                        })
                },
                centerButton = {
                    MediaDownloadButton(
                        enabled = selectedStack.any { it.downloadable },
                        onClick = {
                            onDownload(previews.filter { selectedStack.contains(it) })
                        })
                },
                endButton = {
                    if (selectedStack.isNotEmpty()) {
                        // The selection count is formatted into a string resource; it is hidden
                        // when the count is zero.
                        Text(
                            stringResource(id = R.string.selected_media, selectedStack.size),
                            color = colorResource(R.color.white)
                        )
                    }
                }
            )
        }
    }
}

/**
 * Builds a zoomable pager over previews that opens at initialPageIndex and reports every page
 * change through onCurrentPageUpdate.
 */
@Composable
fun ExpandedPhotoView(
    initialPageIndex: Int,
    previews: List<GeneralMediaInfo>,
    onCurrentPageUpdate: (Int) -> Unit
) {
    val context = LocalContext.current

    // The page count is read through a lambda, so the pager follows the size of the current
    // previews list.
    val pagerState = rememberPagerState(initialPage = initialPageIndex, pageCount = { previews.size })

    // Keyed on the current page, it also runs on first composition, so the initial page is
    // reported before any swipe.
    LaunchedEffect(pagerState.currentPage) {
        onCurrentPageUpdate(pagerState.currentPage)
    }

    // These items are built without the photo type name that the carousel passes at 244.
    val mediaItems = previews.map { stackItem ->
        MediaPreviewUI(stackItem.fileIndex, stackItem.previewPath, false, null, false)
    }

    PhotoViewPager(
        modifier = Modifier.fillMaxSize(),
        pagerState = pagerState,
        items = mediaItems,
        zoomable = true,
        contentScale = ContentScale.Fit,
        fillContentWidth = true,
        onPlayVideo = { }
    )
}

/**
 * Shows previews as 400dp pages centred on screen. It reports page changes, taps (as index and
 * item) and checkbox changes back to the caller.
 */
@Composable
fun PreviewCarousel(
    previews: List<GeneralMediaInfo>,
    onPreviewSelected: (Pair<pageIndex, GeneralMediaInfo>) -> Unit,
    viewedIndex: Int,
    onMainCarouselUpdated: (Int) -> Unit,
    onCheckChange: (GeneralMediaInfo, Boolean) -> Unit,
    selectedStack: List<Int>
) {
    // Starts at viewedIndex, which is the screen's currentPage, each time the carousel enters
    // composition.
    val pagerState = rememberPagerState(initialPage = viewedIndex, pageCount = { previews.size })

    LaunchedEffect(pagerState.currentPage) {
        onMainCarouselUpdated(pagerState.currentPage)
    }

    val configuration = LocalConfiguration.current

    val screenWidth = configuration.screenWidthDp.dp

    // Side padding that centres one 400dp page: a 1000dp screen gives 1000/2 − 200 = 300dp.
    // Screens narrower than 400dp give a negative value, which is clamped to 0 at the pager.
    val imageWidth =  screenWidth / 2 - 400.dp / 2

    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = if (imageWidth < 0.dp) 0.dp else imageWidth),
        pageSize = PageSize.Fixed(400.dp),
        pageSpacing = 24.dp,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxHeight()
    ) { index ->

        val checked = remember(selectedStack.count()) {
            // Recomputed only when the number of selected items changes. Ticking does not write
            // this state; the box changes once the caller updates selectedStack and its count
            // moves.
            mutableStateOf(selectedStack.contains(previews[index].fileIndex))
        }

        // A tap anywhere on the page outside the checkbox opens the expanded view at this index.
        Box(Modifier.clickable {
            onPreviewSelected(index to previews[index])
        }, contentAlignment = Alignment.Center) {
            PhotoViewPagerItem(
                item = previews[index].run {
                    MediaPreviewUI(fileIndex, previewPath, false, null, false, photoType.name)
                },
                zoomable = false,
                contentScale = ContentScale.FillWidth,
                fillWidth = false,
                onPlayVideo = { }
            )
            // Placed at the bottom end, 56dp above the page's lower edge.
            Checkbox(
                checked = checked.value,
                onCheckedChange = { onCheckChange(previews[index], it) },
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 56.dp)
            )
        }
    }
}

@Preview
@Composable
fun StackMediaScreenPreview() {
    // Two VISION items with empty paths, shown with no selection and no-op callbacks.
    val listOfMedia = listOf(GeneralMediaInfo(1,1,"", 123467L, "",
        PhotoType.VISION, true, null), GeneralMediaInfo(2,1,"",
        123467L, "", PhotoType.VISION, true, null))
    StackMediaScreen(
        loading = false,
        selectedStack = listOf(),
        addToSelectedStack = {},
        removeFromSelectedStack = {},
        clearSelectedStack = {},
        previews = listOfMedia,
        onBack = {},
        onDelete = {},
        onDownload = {}
    )
}

/**
 * An alias for Int, used to name the index half of the expanded-item pairs.
 */
typealias pageIndex = Int
