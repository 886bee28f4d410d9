/*
 * Shows one header per filter parameter in a row, separated by dividers, with a single dropdown
 * below that lists the options of whichever header was tapped. Two remembered states drive it: the
 * parameter currently expanded (null means the dropdown is closed) and the working list of
 * parameters. Tapping a header stores that parameter; picking an option rewrites the list, reports
 * it through onFilterChange and closes the dropdown.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun MediaFilterGroup(
    initialParameters: List<MediaFilterParameters>,
    onFilterChange: (List<MediaFilterParameters>) -> Unit
) {
    // Holds the parameter object as it was when its header was tapped; headers and the dropdown
    // read only its type and options.
    val expandedGroup: MutableState<MediaFilterParameters?> = remember {
        mutableStateOf(null)
    }
    // Remembered without a key, so initialParameters is read only on first composition and later
    // values passed in are ignored.
    val parameterList = remember { mutableStateOf(initialParameters) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each header gets weight 1f, so the row is split into equal widths whatever the
            // option text length.
            parameterList.value.forEachIndexed { index, mediaFilterParams ->
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Expansion is matched by type rather than object equality, so a header stays
                    // marked expanded even after its entry in parameterList is replaced.
                    MediaFilter(
                        filterName = mediaFilterParams.selected,
                        isExpanded = expandedGroup.value?.type == mediaFilterParams.type,
                        onFilterExpand = {
                            expandedGroup.value = mediaFilterParams
                        },
                    )
                }
                // Add vertical divider except after the last item
                if (index < initialParameters.size - 1) {
                    // With three parameters, dividers are drawn after index 0 and 1 only.
                    VerticalDivider(
                        modifier = Modifier
                            .padding(
                                vertical = 2.dp,
                                horizontal = 8.dp,
                            ),
                        color = Color.LightGray
                    )
                }
            }
        }
        // Horizontal divider
        HorizontalDivider()
        // Drop down of descriptor filter items
        MediaDropdown(
            options = expandedGroup.value?.options ?: emptyList(),
            isExpanded = expandedGroup.value != null,
            onOptionSelected = remember(expandedGroup, parameterList, onFilterChange) {
                { option ->
                    val newParam = expandedGroup.value?.copy(selected = option)
                    // Only the entry whose type matches the expanded group is replaced; e.g.
                    // picking "Photos" while MEDIA_TYPE is open changes just that entry's selected
                    // value. If nothing is expanded, no type matches and the list is unchanged.
                    val newList = parameterList.value.mapNotNull {
                        if (it.type == expandedGroup.value?.type) newParam else it
                    }
                    // The list is updated before the callback so the caller receives the new
                    // selection, and the dropdown closes only afterwards.
                    parameterList.value = newList
                    onFilterChange(parameterList.value)
                    expandedGroup.value = null
                }
            },
            onDismissRequest = remember(expandedGroup) { { expandedGroup.value = null } }
        )
    }
}

/**
 * Previews the group with three filters of different types to show the dividers and equal-width
 * headers.
 */
@DarkLightPreview
@Composable
fun AircraftFilterPreview() {
    val fakeParameters = listOf(
        MediaFilterParameters(
            type = MediaFilterType.AIRCRAFT,
            options = listOf("Raptor", "Raptor T"),
            selected = "Raptor",
        ),
        MediaFilterParameters(
            type = MediaFilterType.DATE,
            options = listOf("New-Old", "Old-New"),
            selected = "New-Old",
        ),
        MediaFilterParameters(
            type = MediaFilterType.MEDIA_TYPE,
            options = listOf("All", "Photos", "Videos"),
            selected = "All",
        )
    )

    // Surface supplies the themed background for the preview.
    Surface {
        MediaFilterGroup(
            initialParameters = fakeParameters,
            onFilterChange = {},
        )
    }
}
