/*
 * Shows a paged mission list in Compose under a filter toolbar that slides with nested scrolling,
 * along with pull-to-refresh, error and empty states, and a draggable filter sheet with a scrim.
 * Each row's button state is taken first from the synced offline entities and then from the button
 * map. appendDynamicStateViews reads the paging load states each time the list content is built
 * and reports loading and error through callbacks. One float state holds the toolbar offset; the
 * scroll connection writes it, and both the shadow and the offset modifier read it. A non-empty
 * error replaces the whole list until its retry clears it.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.MissionSyncStatusEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity
import ai.evtalix.aircontrol2.feature.mission.states.ButtonState
import ai.evtalix.aircontrol2.feature.mission.states.FilterAndSortState
import ai.evtalix.aircontrol2.feature.mission.states.FilterState
import ai.evtalix.aircontrol2.feature.mission.states.MissionViewStateOptions
import ai.evtalix.aircontrol2.feature.mission.states.SortState
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfilePermission
import ai.evtalix.aircontrol2.ui.compose.Scrim
import ai.evtalix.aircontrol2.ui.compose.TimedEmptyView
import ai.evtalix.aircontrol2.ui.compose.TimedErrorView
import ai.evtalix.aircontrol2.util.common.compose.rememberViewInteropNestedScrollConnection
import ai.evtalix.aircontrol2.util.ext.zeroIfNaN
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.math.abs
import kotlin.math.roundToInt
import ai.evtalix.aircontrol2.ui.compose.LoadingView

/**
 * Callers own the list scroll state, loading state and filter sheet state; this function keeps
 * only the local error message and the toolbar offset.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun EvtalixMissionListView(
    modifier: Modifier = Modifier,
    missionCreate: Boolean,
    loadingState: State<Boolean>,
    onLoadChange: (Boolean) -> Unit,
    lazyMissionItems: LazyPagingItems<EvtalixMission>,
    online: State<Boolean>,
    scrollState: LazyListState,
    toolbarHeight: Dp,
    filterAndSortStates: State<FilterAndSortState>,
    filterSheetState: BottomSheetState,
    onFilterChange: (FilterState) -> Unit,
    onSortChange: (SortState) -> Unit,
    onMissionViewChange: (MissionViewStateOptions) -> Unit,
    onRestoreDefaults: () -> Unit,
    onCreateMission: () -> Unit,
    onShowFilterSheet: (Boolean) -> Unit,
    onRefresh: () -> Unit,
    onSelect: (EvtalixMission) -> Unit,
    onToggleSheetLock: (Boolean) -> Unit,
    offlineMissions: List<OfflineMissionEntity>,
    buttonStateMap: Map<String, ButtonState>,
    handleMissionAction: (EvtalixMission, ButtonState) -> Unit,
    missionPermissions: EvtalixProfilePermission
) {
    // Used only by the scrim's close handler, because collapsing the sheet has to run in a
    // coroutine.
    val coroutineScope = rememberCoroutineScope()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every change of
    // the scroll index.
    val atTop = remember {
        derivedStateOf { scrollState.firstVisibleItemIndex == 0 }
    }

    // Update our nested scroll (can move filter).
    val density = LocalDensity.current
    // The pixel height is the range the nested scroll connection works in.
    val toolbarHeightPx = with(density) {
        toolbarHeight.roundToPx().toFloat()
    }
    // Vertical offset of the filter toolbar, driven by the nested scroll connection
    val offsetStateHeight = remember {
        // Starts at 0, meaning the toolbar is in its resting place; this value is used directly as
        // the toolbar's y offset.
        mutableFloatStateOf(0f)
    }
    // Lists that cannot scroll keep the toolbar in place
    val scrollToTop = remember(scrollState, offsetStateHeight) {
        { offset: Float ->
            offsetStateHeight.floatValue =
                if (!scrollState.canScrollForward && !scrollState.canScrollBackward) {
                    // A list that can scroll neither way pins the offset at 0, so short lists
                    // never move the toolbar.
                    0f
                } else {
                    // Float.roundToInt throws on NaN, so a NaN offset is turned into zero before
                    // the offset modifier rounds it.
                    offset.zeroIfNaN()
                }
        }
    }
    // Scroll deltas reach this connection before the LazyColumn; the toolbar moves only through
    // the scrollToTop lambda.
    val nestedScrollConnection =
        rememberViewInteropNestedScrollConnection(
            toolbarHeightPx = toolbarHeightPx,
            scrollToTop = scrollToTop
        )

    // Example: with a 120px toolbar and an offset of -60, |120 / -60| / 10 gives 0.2. An offset of
    // 0 divides by zero and gives Infinity, which the shadow logic checks for.
    val scrollPct = remember {
        derivedStateOf {
            // Calculate a percentage of offset relative to the total height of the filter
            // increase range to display shadow by dividing by 10
            return@derivedStateOf (abs(toolbarHeightPx / offsetStateHeight.value) / 10).zeroIfNaN()
        }
    }

    // Set by appendDynamicStateViews on load errors; while it is non-empty the error view replaces
    // the list.
    val missionError = remember { mutableStateOf<String?>(null) }

    // The spinner follows the caller's loading state, and a pull-to-refresh gesture calls
    // onRefresh.
    val refreshState = rememberPullRefreshState(
        refreshing = loadingState.value,
        onRefresh = { onRefresh() }
    )
    // Once the first item has scrolled off the top, the toolbar gets a fixed 12dp shadow. An
    // infinite ratio (zero offset) gives no shadow.
    val shadowOfToolBar = when {
        !atTop.value -> 12.dp
        scrollPct.value.isInfinite() -> 0.dp
        else -> 0.dp * scrollPct.value
    }

    // Box draws its children in order, so the toolbar and refresh indicator paint over the list.
    Box(
        modifier = Modifier.pullRefresh(state = refreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // The nestedScroll modifier sits on the list's parent so the list's scroll events pass
        // through the toolbar connection.
        Surface(
            modifier = Modifier
                .nestedScroll(nestedScrollConnection)
                .fillMaxSize()
        ) {
            // null and "" both count as no error.
            if (!missionError.value.isNullOrEmpty()) {
                missionError.value?.let { error ->
                    TimedErrorView(
                        modifier = Modifier
                            .fillMaxSize(),
                        error,
                        {
                            // Order matters here: paging retries first, then the cleared error
                            // brings the list back, then the caller is told loading has started.
                            lazyMissionItems.retry()
                            missionError.value = null
                            onLoadChange(true)
                        },
                    )
                }
            } else {
                // The top content padding equals the toolbar height, so the first item starts
                // below the overlaid toolbar.
                LazyColumn(
                    modifier
                        .padding(horizontal = 16.dp)
                        .wrapContentSize(Alignment.TopCenter),
                    state = scrollState,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    contentPadding = PaddingValues(top = toolbarHeight)
                ) {
                    items(lazyMissionItems.itemCount) { index ->
                        val mission = lazyMissionItems[index]
                        // Paging placeholders (null) render nothing.
                        if (mission != null) {
                            // A mission without a uuid gets a new random one on each composition,
                            // so it practically never matches an offline entry or a map key and
                            // falls back to Normal.
                            val missionUuid = mission.uuid ?: UUID.randomUUID().toString()
                            val downloadedPlaylist =
                                offlineMissions.find { it.uuid == missionUuid }
                            // check the state of the mission, if it's cached or in-progress override default state
                            val buttonState =
                                if (downloadedPlaylist?.downloadStatus == MissionSyncStatusEntity.SYNCED) {
                                    ButtonState.Cached(missionUuid)
                                } else {
                                    buttonStateMap[missionUuid] ?: ButtonState.Normal(missionUuid)
                                }
                            // The action callback gets the button state resolved here, so the
                            // handler sees the same state the row displays.
                            EvtalixMissionItemView(
                                mission,
                                buttonState,
                                online.value,
                                onSelect,
                                { clickedMission ->
                                    handleMissionAction(clickedMission, buttonState)
                                })
                        }
                    }

                    // The same paging items go into both parameters. The wrapped onLoadChange
                    // resets the toolbar offset to 0 whenever loading starts, so the toolbar is
                    // visible during a refresh.
                    appendDynamicStateViews(
                        lazyMissionItems,
                        lazyMissionItems,
                        onLoadChange = {
                            if (it) {
                                offsetStateHeight.value = 0f
                            }
                            onLoadChange(it)
                        },
                        onError = { missionError.value = it }
                    )

                    // The empty message shows only when there are no items, no load is running and
                    // no error is set.
                    if (lazyMissionItems.itemCount == 0 && !loadingState.value && missionError.value.isNullOrEmpty()) {
                        item {
                            TimedEmptyView(
                                modifier = modifier
                                    .fillMaxSize()
                                    .padding(12.dp)
                                    .wrapContentSize(Alignment.Center),
                                message = "No missions found",
                            )
                        }
                    }
                }
            }
        }

        // Filter tool bar at the top of the screen
        Surface(
            modifier = Modifier
                .offset {
                    // The offset lambda reads the state during layout, so toolbar movement does
                    // not recompose this function.
                    IntOffset(
                        x = 0,
                        y = offsetStateHeight.value.roundToInt()
                    )
                }.background(MaterialTheme.colorScheme.surface)
                .height(toolbarHeight),
            shape = RectangleShape,
            color = MaterialTheme.colorScheme.surface,
            shadowElevation = shadowOfToolBar
        ) {
            // In the bar, restore-defaults and view-mode changes are no-ops; only the sheet
            // instance forwards them.
            Filter(
                type = FilterType.Bar,
                missionCreate = missionCreate,
                filterAndSortState = filterAndSortStates.value,
                onFilterChange = { onFilterChange(it) },
                onSortChange = { onSortChange(it) },
                onCreateMission = onCreateMission,
                onShowFilterSheet = onShowFilterSheet,
                onFilterSheetState = filterSheetState,
                onRestoreDefaults = {},
                missionPermissions = missionPermissions,
                onMissionViewChange = {}
            )
        }

        // The indicator appears while loading or while the user is mid-pull (progress above zero),
        // placed just below the toolbar.
        if (loadingState.value || refreshState.progress != 0f) {
            PullRefreshIndicator(
                refreshing = loadingState.value,
                state = refreshState,
                modifier = Modifier
                    .padding(top = toolbarHeight)
                    .align(
                        Alignment.TopCenter
                    )
            )
        }
    }

    // render a scrim with alpha value that matches user's filter sheet drag
    val scrimAlpha = remember(filterSheetState) {
        { filterSheetState.dragProgress.coerceIn(0f, 1f) * 0.2f }
    }
    // Scrim alpha is dragProgress clamped to 0..1 and then scaled by 0.2, so a half-dragged sheet
    // gives 0.1.
    Scrim(
        open = filterSheetState.visible,
        onClose = {
            coroutineScope.launch {
                filterSheetState.collapse()
            }
        },
        fraction = scrimAlpha,
        color = Color.Black // always black
    )

    // render the filter sheet component with piping so the bottom sheet can update over touch
    // drags like we want
    if (filterSheetState.visible) {
        // The sheet is composed only while the sheet state reports it visible.
        Box(
            modifier = Modifier.wrapContentSize(Alignment.BottomCenter),
            contentAlignment = Alignment.TopStart
        ) {
            Filter(
                type = FilterType.Sheet,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .background(MaterialTheme.colorScheme.surface),
                filterAndSortState = filterAndSortStates.value,
                onFilterChange = { onFilterChange(it) },
                onSortChange = { onSortChange(it) },
                onShowFilterSheet = onShowFilterSheet,
                onFilterSheetState = filterSheetState,
                onRestoreDefaults = onRestoreDefaults,
                missionPermissions = missionPermissions,
                onMissionViewChange = { onMissionViewChange(it) }
            )
        }
    } else {
        // Runs on every composition while the sheet is hidden, so the caller gets repeated unlock
        // calls.
        onToggleSheetLock(false)
    }
}

/**
 * Only the first matching branch runs: refresh loading, then append loading, then refresh error,
 * then append error, then idle. Example: refresh idle with append failed reports the append error
 * and loading false. The callbacks fire each time the list content is built.
 */
fun LazyListScope.appendDynamicStateViews(
    lazyPagingItems: LazyPagingItems<EvtalixMission>,
    lazyMissionItems: LazyPagingItems<EvtalixMission>,
    onLoadChange: (Boolean) -> Unit,
    onError: (String?) -> Unit
) {
    when {
        // A full refresh adds no list item; the pull indicator shows the progress instead.
        lazyPagingItems.loadState.refresh is LoadState.Loading -> {
            onLoadChange(true)
            onError(null)
        }

        // While the next page loads, a loading footer of fixed 85dp height is added as the last
        // item.
        lazyPagingItems.loadState.append is LoadState.Loading -> {
            onError(null)
            item {
                EvtalixLoadingView(
                    Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .wrapContentSize(Alignment.BottomCenter),
                    85.dp
                )
            }
        }

        // pagination errors, retry
        lazyPagingItems.loadState.refresh is LoadState.Error -> {
            // The cast uses the second parameter; it matches the type just checked only because
            // the caller passes the same object twice.
            val error = lazyMissionItems.loadState.refresh as LoadState.Error
            // A null localizedMessage falls back to a generic retry message, so the error view
            // always gets non-empty text.
            onError(error.error.localizedMessage ?: "Unknown error, please try again.")
            onLoadChange(false)
        }

        lazyPagingItems.loadState.append is LoadState.Error -> {
            val errorState = lazyMissionItems.loadState.append as LoadState.Error
            onError(errorState.error.localizedMessage ?: "Unknown error, please try again.")
            onLoadChange(false)
        }

        // NotLoading state
        else -> {
            // When loading is idle, both the loading flag and the error are cleared.
            onLoadChange(false)
            onError(null)
        }
    }
}

/**
 * Mission list showing a loading indicator as its only item
 */
@Composable
fun PreviewEvtalixMissionListItem(
    modifier: Modifier = Modifier
) {
    // A single loading item fills the preview list.
    LazyColumn(modifier = modifier) {
        item {
            LoadingView()
        }
    }
}
