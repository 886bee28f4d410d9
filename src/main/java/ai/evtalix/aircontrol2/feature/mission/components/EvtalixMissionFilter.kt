/*
 * Renders the mission list's filter controls in Jetpack Compose: a compact horizontal bar of
 * filter items beside a shadowed panel of action buttons, or a bottom sheet that holds the full
 * filter, sort and view options. Filter picks one of the two by type and forwards only the
 * callbacks that variant needs. None of these composables keeps filter state. Each one draws from
 * the FilterAndSortState it is given and reports changes upward through onFilterChange,
 * onSortChange or onMissionViewChange, so the caller must feed the updated state back for the UI
 * to change. EvtalixMissionFilter is a separate single chip with a create button.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.states.FilterAndSortState
import ai.evtalix.aircontrol2.feature.mission.states.FilterState
import ai.evtalix.aircontrol2.feature.mission.states.MissionViewStateOptions
import ai.evtalix.aircontrol2.feature.mission.states.SortState
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfilePermission
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.BottomSheetState
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import androidx.navigation.plusAssign
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

/**
 * Entry point that chooses a layout by type. The Bar variant never receives onSortChange, the
 * sheet state, permissions or onMissionViewChange. The Sheet variant never receives missionCreate,
 * onCreateMission or onShowFilterSheet, so those arguments have no effect in the other mode.
 */
@Composable
fun Filter(
    type: FilterType,
    modifier: Modifier = Modifier,
    missionCreate: Boolean = false,
    filterAndSortState: FilterAndSortState = FilterAndSortState(),
    onFilterChange: (FilterState) -> Unit,
    onSortChange: (SortState) -> Unit,
    onCreateMission: () -> Unit = { },
    onShowFilterSheet: (Boolean) -> Unit = { },
    onFilterSheetState: BottomSheetState,
    onRestoreDefaults: () -> Unit,
    missionPermissions: EvtalixProfilePermission,
    onMissionViewChange: (MissionViewStateOptions) -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Any FilterType other than Bar or Sheet falls to the empty else branch and leaves the
        // full-width Box blank.
        when (type) {
            FilterType.Bar -> FilterBar(
                filterAndSortState = filterAndSortState,
                onFilterChange = onFilterChange,
                missionCreate = missionCreate,
                onCreateMission = onCreateMission,
                onShowFilterSheet = onShowFilterSheet
            )

            FilterType.Sheet -> FilterSheet(
                filterAndSortState = filterAndSortState,
                onFilterChange = onFilterChange,
                onSortChange = onSortChange,
                onFilterSheetState = onFilterSheetState,
                onRestoreDefaults = onRestoreDefaults,
                missionPermissions = missionPermissions,
                onMissionViewChange = onMissionViewChange
            )

            else -> {}
        }
    }
}

/**
 * Lays out the scrollable filter items on the left and the sheet and create buttons on the right.
 * The buttons only invoke callbacks and never change state here.
 */
@Composable
fun FilterBar(
    filterAndSortState: FilterAndSortState,
    onFilterChange: (FilterState) -> Unit,
    missionCreate: Boolean = false,
    onCreateMission: () -> Unit,
    onShowFilterSheet: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        // This LazyRow is the only weighted child, so the 0.5f weight still gives it all the width
        // the button panel leaves over. The filter items then scroll horizontally inside that
        // space.
        LazyRow(
            modifier = Modifier
                .weight(0.5f)
                .wrapContentSize(Alignment.CenterStart),
            contentPadding = PaddingValues(start = 4.dp, end = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Each item receives the whole filterStates list as well as its own entry, so a single
            // item can be drawn in relation to its siblings.
            items(filterAndSortState.filterStates) { item ->
                FilterBarItem(
                    items = filterAndSortState.filterStates,
                    item = item, onFilterChange = onFilterChange
                )
            }
        }

        // The offset of minus 2dp cancels the Row's 2dp spacing (2 - 2 = 0), so the shadowed panel
        // is drawn against the edge of the chip row. Offset moves only the drawing, not the
        // measured layout, so the LazyRow's width is unchanged.
        Surface(
            modifier = Modifier.offset(x = -(2).dp),
            shadowElevation = 12.dp
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 6.dp, end = 6.dp)
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.spacedBy(
                    space = 4.dp,
                    alignment = Alignment.End
                ),
                verticalAlignment = Alignment.Top
            ) {
                // Mission Filter Sheet Icon
                IconButton(
                    onClick = { onShowFilterSheet(true) },
                    modifier = Modifier.size(
                        width = 40.dp,
                        height = 50.dp
                    )
                ) {
                    // The sheet button itself only calls onShowFilterSheet(true). Showing the
                    // sheet is left to whoever handles that callback.
                    filterBarSheetIcon()
                }

                // Mission Create Button Icon
                if (missionCreate) {
                    // Composed only when missionCreate is true. It defaults to false, so callers
                    // must opt in to get a create button, and the button is always enabled once
                    // shown.
                    IconButton(
                        onClick = onCreateMission,
                        modifier = Modifier
                            .size(
                                width = 40.dp,
                                height = 50.dp
                            ),
                        enabled = true
                    ) {
                        filterBarCreateIcon()
                    }
                }
            }
        }
    }
}

/**
 * Wraps the filter content in a bottom sheet. Nothing here expands or hides onFilterSheetState, so
 * opening and closing depend entirely on the caller that owns that state.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun FilterSheet(
    filterAndSortState: FilterAndSortState,
    onFilterChange: (FilterState) -> Unit,
    onSortChange: (SortState) -> Unit,
    onFilterSheetState: BottomSheetState,
    onRestoreDefaults: () -> Unit,
    missionPermissions: EvtalixProfilePermission,
    onMissionViewChange: (MissionViewStateOptions) -> Unit
) {

    val navController = rememberNavController()
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    navController.navigatorProvider += bottomSheetNavigator

    BottomSheet(
        state = onFilterSheetState
    ) {
        // verticalScroll comes before fillMaxSize, so the Surface is measured with unbounded
        // height. It fills the width and grows with its content, and scrolls once the content is
        // taller than the sheet.
        Surface(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            color = MaterialTheme.colorScheme.surface
        ) {
            // FilterSheetContent is called with the state and callbacks and returns a function.
            // The trailing () invokes that function at once, emitting the content inside this
            // Surface.
            FilterSheetContent(
                onRestoreDefaults = onRestoreDefaults,
                missionPermissions = missionPermissions,
                filterAndSortState = filterAndSortState,
                onFilterChange = onFilterChange,
                onMissionViewChange = onMissionViewChange,
                onSortChange = onSortChange
            )()
        }
    }
}

/**
 * Shows every filter state as a chip with 16dp side padding. All chips sit in one horizontally
 * scrolling LazyRow.
 */
@Composable
internal fun FilterChipsLayout(
    filterStates: List<FilterState>,
    onFilterChange: (FilterState) -> Unit,
) {
    FlowRow(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth(),
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 0.dp
    ) {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // FilterChipsLayoutItems returns a function that takes a LazyListScope. Passing this
            // applies it to the LazyRow's own scope, so the items it declares become children of
            // this row.
            FilterChipsLayoutItems(
                filterStates = filterStates,
                onFilterChange = onFilterChange
            )(this)
        }
    }
}

/**
 * __EvtalixMissionFilter__
 *
 * Mission filter row with a button to create a new mission
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EvtalixMissionFilter(
    filterLabel: String,
    filterSelected: Boolean,
    onFilterClick: () -> Unit,
    createFlightModel: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The icon button comes before the chip in the row, so create sits at the leading edge; the
    // composable keeps no selection state and only reports clicks through the two callbacks.
    Row(modifier = modifier) {
        // Tapping the leading icon only calls createFlightModel. Any navigation or dialog is up to
        // the caller.
        IconButton(onClick = createFlightModel) {
            Icon(
                imageVector = Icons.Filled.AddCircle,
                contentDescription = "Create",
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // The chip looks selected only while the caller passes filterSelected as true. A click
        // that is not answered with a new filterSelected value leaves the chip unchanged.
        FilterChip(
            selected = filterSelected,
            onClick = onFilterClick,
            label = { Text(filterLabel) },
            // Check mark is only shown while the filter is active
            leadingIcon = if (filterSelected) {
                {
                    // Sized with FilterChipDefaults.IconSize so the check mark matches the chip's
                    // own icon slot.
                    Icon(
                        imageVector = Icons.Filled.Done,
                        contentDescription = "Check",
                        modifier = Modifier.size(FilterChipDefaults.IconSize)
                    )
                }
            } else {
                // Passing null rather than an empty lambda drops the leading icon slot, so the
                // unselected chip has no reserved icon space.
                null
            }
        )
    }
}
