package ai.evtalix.aircontrol2.feature.media_library.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One filter of [MediaFilterGroup]: its selected value, and an arrow that tells whether its
 * options are open. A click asks the group to open this filter's options.
 */
@Composable
fun MediaFilter(
    filterName: String,
    isExpanded: Boolean,
    onFilterExpand: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onFilterExpand() }
            .padding(4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = filterName)
        Icon(
            imageVector = if (isExpanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown,
            contentDescription = filterName
        )
    }
}

/**
 * Options of the open filter; picking one reports it, a tap outside dismisses the list.
 */
@Composable
fun MediaDropdown(
    options: List<String>,
    isExpanded: Boolean,
    onOptionSelected: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    DropdownMenu(expanded = isExpanded, onDismissRequest = onDismissRequest) {
        options.forEach { option ->
            DropdownMenuItem(
                text = { Text(text = option) },
                onClick = { onOptionSelected(option) }
            )
        }
    }
}
