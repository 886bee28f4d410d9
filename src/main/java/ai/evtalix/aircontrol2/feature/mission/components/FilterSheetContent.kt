/*
 * Draws the body of a mission filter-and-sort sheet as a callable class. The constructor captures
 * the current FilterAndSortState, the user's profile permissions and four callbacks, and invoke()
 * lays them out top to bottom in one Column. The sheet keeps no selection state of its own. Each
 * tap is reported upward through a callback, and the highlighted options come only from the
 * FilterAndSortState passed in, so the caller must supply an updated state for a new choice to
 * appear selected.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.components.buttons.SegmentedButton
import ai.evtalix.aircontrol2.feature.mission.states.FilterAndSortState
import ai.evtalix.aircontrol2.feature.mission.states.FilterState
import ai.evtalix.aircontrol2.feature.mission.states.MissionViewStateOptions
import ai.evtalix.aircontrol2.feature.mission.states.SortState
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfilePermission
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * All inputs are read inside invoke(), so one instance always renders the state it was built with.
 */
internal class FilterSheetContent(
    private val onRestoreDefaults: () -> Unit,
    private val missionPermissions: EvtalixProfilePermission,
    private val filterAndSortState: FilterAndSortState,
    private val onFilterChange: (filterState: FilterState) -> Unit,
    private val onMissionViewChange: (viewState: MissionViewStateOptions) -> Unit,
    private val onSortChange: (sortState: SortState) -> Unit,
) {

    /**
     * Declaring invoke as an operator lets callers render the sheet by calling the instance
     * directly, as in sheet().
     */
    @Composable
    operator fun invoke() {
        // wrapContentSize lets the column take the size of its children. spacedBy(2.dp) puts a
        // fixed 2dp gap between every pair of children, on top of each child's own padding.
        Column(
            modifier = Modifier
                .wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {

            Text(
                text = "Filter and Sort Options",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge
            )
            // The onClick lambda ignores the character offset that ClickableText passes, so a tap
            // anywhere on the label calls onRestoreDefaults. The text colour is a fixed Color.Blue
            // rather than a theme colour.
            ClickableText(
                text = AnnotatedString("Restore defaults"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 10.dp),
                style = TextStyle(
                    color = Color.Blue,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                ),
                onClick = { onRestoreDefaults() }
            )

            // The 16dp horizontal inset matches the start and end padding of the texts around it.
            // The line colour is onSurfaceVariant at 20% alpha.
            Divider(
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.2f),
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            // One Text holds two spans: a semibold lead phrase and a light remainder. The embedded
            // newline forces the contact sentence onto its own line.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.SemiBold,
                        )
                    ) { this.append("Only Approved Missions") }

                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Light,
                        )
                    ) { this.append(" can be flown inside Air Control.\nContact your administrator if you can not fly a mission.") }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 0.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                style = MaterialTheme.typography.labelMedium
            )

            // the mission view group is only shown to users allowed to view all missions
            if (missionPermissions.mission_view == EvtalixPermissionRoleType.ALL) {
                // The section headings share one pattern: 12dp top padding, 16dp side padding and
                // the titleMedium style.
                Text(
                    text = "Display",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 0.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium
                )
                // The labels and the selected index are both taken from
                // MissionViewStateOptions.entries, so button position i always maps back to
                // entries[i]. Changing the order of the enum changes the button order without
                // breaking this mapping.
                SegmentedButton(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    items = MissionViewStateOptions.entries.map { it.displayName },
                    selectedIndex = MissionViewStateOptions.entries.indexOf(filterAndSortState.missionViewState.option),
                    onItemSelection = { newPosition ->
                        onMissionViewChange(MissionViewStateOptions.entries[newPosition])
                    }
                )
            }

            Text(
                text = "Show status",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 0.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )
            // The filter chips receive the whole list of filter states and pass each change
            // straight to onFilterChange.
            FilterChipsLayout(filterAndSortState.filterStates, onFilterChange)

            Text(
                text = "Sort by",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 0.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )
            // copy replaces only sortBy and keeps the current sortOrder. For example, if sortOrder
            // is at entry 1 and the user taps button 0, onSortChange receives sortBy set to
            // SortBy.entries[0] with sortOrder still at entry 1.
            SegmentedButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                items = SortState.SortBy.entries.map { it.displayName },
                selectedIndex = SortState.SortBy.entries.indexOf(filterAndSortState.sortState.sortBy),
                onItemSelection = { newPosition ->
                    onSortChange(filterAndSortState.sortState.copy(sortBy = SortState.SortBy.entries[newPosition]))
                }
            )

            Text(
                text = "Sort order",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 0.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )
            // This mirrors the sort-by row. copy changes only sortOrder, and the new value is
            // picked by the tapped position in SortOrder.entries, so sortBy is never changed from
            // this row.
            SegmentedButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                items = SortState.SortOrder.entries.map { it.displayName },
                selectedIndex = SortState.SortOrder.entries.indexOf(filterAndSortState.sortState.sortOrder),
                onItemSelection = { newPosition ->
                    onSortChange(filterAndSortState.sortState.copy(sortOrder = SortState.SortOrder.entries[newPosition]))
                }
            )
        }
    }
}
