package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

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
        IconButton(onClick = createFlightModel) {
            Icon(
                imageVector = Icons.Filled.AddCircle,
                contentDescription = "Create",
                tint = MaterialTheme.colorScheme.primary
            )
        }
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
