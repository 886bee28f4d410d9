/*
 * Renders an equipment search screen: a back button and text field on top, then a body chosen by
 * the state of an EquipmentSearchResponse. SearchScreen keeps no state of its own. The caller
 * passes in the query text and the response, and gets typed text, back presses and row taps back
 * through callbacks. In the Success state a LazyColumn shows an optional block of recent
 * selections followed by the search results, each block under a ResultItemHeader and each row
 * drawn by ResultItemField. Recent rows and result rows differ only in a clock icon and in which
 * callback a tap reaches. A preview renders the Success state with sample aircraft.
 */
package ai.evtalix.aircontrol2.ui.compose.form

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameData
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameLog
import ai.evtalix.aircontrol2.feature.manual_flight.model.AircraftItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.FieldItem
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.search.model.EquipmentSearchResponse
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Recent selections are drawn only in the Success state, so they stay hidden while results are
 * loading or have failed, even when recentSelectionsVisible is true.
 */
@Composable
fun SearchScreen(
    searchLabel: String,
    recentSelectionsVisible: Boolean,
    recentSelectionsHeader: String = "Recent Selections:",
    recentSelections: List<FieldItem>,
    searchResultsHeader: String,
    searchResults: EquipmentSearchResponse,
    searchValue: String,
    onSearchChange: (String) -> Unit,
    onBack: () -> Unit,
    onRecentSelectionClicked: (FieldItem) -> Unit,
    onSearchClicked: (FieldItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SearchBar applies this modifier to its text field, not to its row, so the 48 dp end
        // inset narrows only the field and leaves the back button at the start edge.
        SearchBar(
            modifier = Modifier.padding(end = 48.dp),
            searchLabel = searchLabel,
            searchValue = searchValue,
            onSearchChange = onSearchChange,
            onBack = onBack,
        )

        // Error and Loading are compared with ==, while Success is matched with is because it
        // carries a list. A response that matches none of the three branches shows the search bar
        // with nothing below it.
        if (searchResults == EquipmentSearchResponse.Error) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 48.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("Unable to load equipment.")
            }
        } else if (searchResults == EquipmentSearchResponse.Loading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 48.dp),
                contentAlignment = Alignment.Center
            ) { CircularProgressIndicator() }
        } else if (searchResults is EquipmentSearchResponse.Success) {
            LazyColumn(
                modifier = Modifier.padding(start = 48.dp, end = 48.dp)
            ) {
                // When the block is visible, its header is added even if recentSelections is
                // empty, so the screen can show a header with no rows under it.
                if (recentSelectionsVisible) {
                    item {
                        ResultItemHeader(
                            modifier = Modifier.padding(top = 16.dp),
                            text = recentSelectionsHeader
                        )
                    }

                    // Passing true adds the clock icon and sends taps to onRecentSelectionClicked
                    // rather than onSearchClicked, so the caller can tell which list the tap came
                    // from.
                    items(recentSelections) { recentSelection ->
                        ResultItemField(
                            recentSelection,
                            true,
                            onRecentSelectionClicked
                        )
                    }
                }

                // The results header is always added in the Success state, so an empty result list
                // still shows the header with no rows under it.
                item {
                    ResultItemHeader(
                        modifier = Modifier.padding(top = 16.dp),
                        text = searchResultsHeader
                    )
                }

                // No stable keys are given, so rows are tracked by position, and the whole list
                // shifts when the results change.
                items(searchResults.list) { item ->
                    ResultItemField(
                        item,
                        false,
                        onSearchClicked
                    )
                }
            }
        }
    }
}

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    searchLabel: String,
    searchValue: String,
    onSearchChange: (String) -> Unit,
    onBack: () -> Unit,
) {
    // The Row takes no modifier. Only the SearchField receives the caller's modifier, with
    // fillMaxWidth added after it.
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(
            content = { Icon(Icons.Default.ArrowBack, "ArrowBack") },
            onClick = onBack,
        )
        SearchField(
            modifier = modifier.fillMaxWidth(),
            value = searchValue,
            onValueChange = onSearchChange,
            label = searchLabel,
        )
    }
}

@Composable
fun ResultItemHeader(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Kotlin's uppercase() is locale-invariant, so a header such as "All Aircraft:" shows as "ALL
    // AIRCRAFT:" on every device.
    Text(
        text = text.uppercase(),
        modifier = modifier,
        color = Color.LightGray,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.bodyLarge
    )
}

@Composable
fun ResultItemField(
    item: FieldItem,
    isRecentSelection: Boolean,
    onClick: (FieldItem) -> Unit,
) {
    // Padding comes before clickable, so the 4 dp gap above each row is outside the tap and ripple
    // area.
    Column(
        modifier = Modifier
            .padding(top = 4.dp)
            .clickable { onClick(item) }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // The weights 2f and 1f split the row width into two thirds and one third. On a 300 dp
            // row the name side gets 200 dp and the secondary text gets 100 dp.
            Row(
                modifier = Modifier.weight(2f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon sits inside the weighted name row with 4 dp spacing, so it shifts the
                // display name right but leaves the secondary column where it is.
                if (isRecentSelection) {
                    Icon(
                        painter = painterResource(id = R.drawable.baseline_access_time_24),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.Gray
                    )
                }

                Text(
                    text = item.displayName,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            // orEmpty turns a null secondary name into empty text, so the weighted slot is still
            // laid out and the name column keeps its two-thirds width.
            Text(
                text = item.secondaryDisplayName.orEmpty(),
                modifier = Modifier.weight(1f),
                color = Color.Gray,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        HorizontalDivider(
            modifier = Modifier.padding(top = 4.dp),
            thickness = 0.5.dp,
            color = Color.LightGray
        )
    }
}

@Preview
@Composable
fun SearchScreenPreview() {
    // A single frame log with all five fields null is shared by every sample item, because the
    // preview only needs the log to build AircraftItem values.
    val aircraftFrameLog = AircraftFrameLog(
        data = AircraftFrameData(
            null,
            null,
            null,
            null,
            null
        )
    )

    EvtalixTheme {
        // The preview shows the Success state with recent selections turned on, so both headers,
        // both kinds of row and the clock icon appear. The Error and Loading bodies are not
        // previewed.
        SearchScreen(
            searchLabel = "Search for aircraft",
            recentSelectionsVisible = true,
            recentSelections = listOf(
                AircraftItem(1, "Aircraft 1", "Inspire 1", aircraftLog = aircraftFrameLog),
                AircraftItem(2, "Aircraft 2", "M350", aircraftLog = aircraftFrameLog),
            ),
            searchResultsHeader = "All Aircraft:",
            searchResults = EquipmentSearchResponse.Success(
                list = listOf(
                    AircraftItem(1, "Aircraft 1", "Inspire 1", aircraftLog = aircraftFrameLog),
                    AircraftItem(2, "Aircraft 2", "M350", aircraftLog = aircraftFrameLog),
                    AircraftItem(3, "Aircraft 3", "Raptor", aircraftLog = aircraftFrameLog),
                    AircraftItem(4, "Aircraft 4", "Raptor T", aircraftLog = aircraftFrameLog),
                )
            ),
            searchValue = "",
            onSearchChange = { _ -> },
            onBack = {},
            onRecentSelectionClicked = {},
            onSearchClicked = {}
        )
    }
}
