/*
 * Renders a generic single-choice dropdown for flight-plan forms. A bordered box shows the current
 * selection, or a "select" string when there is none, and toggles a popup menu that lists every
 * item by its toString(). The labeled variant stacks a white caption above the plain dropdown and
 * forwards the items, selection and callback to it. The caller owns the selected value: the
 * dropdown only reports a pick through onItemSelected and keeps just its open/closed flag locally.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import ai.evtalix.aircontrol2.R

@Composable
fun <T> FlightPlanLabeledDropdownView(
    modifier: Modifier = Modifier,
    items: List<T>,
    label: String,
    selectedItem: T?,
    onItemSelected: (T) -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = label,
            color = colorResource(R.color.white)
        )
        // enabled is not passed here, so the labeled form always uses the default true and stays
        // interactive.
        FlightPlanDropdownView(
            items = items,
            onItemSelected = onItemSelected,
            selectedItem = selectedItem
        )
    }
}

@Composable
fun <T> FlightPlanDropdownView(
    enabled: Boolean = true,
    items: List<T>,
    selectedItem: T?,
    onItemSelected: (T) -> Unit
) {

    // The open/closed flag survives recomposition through remember. It is local, so the caller can
    // neither open nor close the menu.
    val textExpandedState = remember { mutableStateOf(false) }

    val color = if (enabled) {
        colorResource(R.color.white)
    } else {
        Color.DarkGray
    }

    // There are four cases. Enabled with no selection is white, enabled with a selection is blue,
    // disabled with a selection is blue_60, and disabled without one is DarkGray. A chosen value
    // therefore stays tinted even while disabled.
    val labelColor = if (enabled) {
        if (selectedItem == null) {
            colorResource(R.color.white)
        } else {
            colorResource(R.color.blue)
        }
    } else {
        if (selectedItem != null) {
            colorResource(R.color.blue_60)
        } else {
            Color.DarkGray
        }
    }

    val arrowColor = if (enabled) {
        Color.Gray
    } else {
        Color.DarkGray
    }

    // The shown text comes from toString(), so T needs a readable one. For example, with the
    // preview's "Test" selected, the box reads "Test". A null selection falls back to the
    // R.string.select resource.
    val labelText = selectedItem?.toString() ?: stringResource(R.string.select)

    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // clickable comes after padding, so the 6dp bands above and below the text are not
        // tappable. With enabled false, taps are ignored and the menu cannot open.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = color
                )
                .padding(vertical = 6.dp)
                .clickable(enabled = enabled) { textExpandedState.value = !textExpandedState.value }
        ) {

            Text(
                text = labelText,
                color = labelColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                textAlign = TextAlign.Center
            )

            // The right-pointing chevron is rotated 90 degrees so it points down. Aligned
            // CenterEnd in the Box, it overlaps the full-width centered text rather than pushing
            // it aside.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = "Dropdown Icon",
                tint = arrowColor,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .rotate(90F)
                    .align(Alignment.CenterEnd)
            )
        }

        // Dismissing the menu by tapping outside it or pressing back only closes it and never
        // calls onItemSelected.
        DropdownMenu(
            expanded = textExpandedState.value,
            onDismissRequest = { textExpandedState.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.black),
                    shape = RoundedCornerShape(5.dp)
                )
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.blue),
                    shape = RoundedCornerShape(5.dp)
                ),
            properties = PopupProperties(
                usePlatformDefaultWidth = true
            )
        ) {
            // An item is tinted blue when it equals selectedItem by equals(), so every duplicate
            // of the selection is highlighted. An empty list opens an empty popup.
            items.forEach { item ->

                val itemTextColor = if (item == selectedItem) {
                    colorResource(R.color.blue)
                } else {
                    colorResource(R.color.white)
                }

                DropdownMenuItem(
                    text = {
                        Text(
                            text = item.toString(),
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = itemTextColor,
                            textAlign = TextAlign.Center
                        )
                    },
                    onClick = {
                        onItemSelected(item)
                        textExpandedState.value = false
                    },
                    modifier = Modifier.background(
                        color = colorResource(R.color.black)
                    )
                )
            }
        }
    }
}

/**
 * The preview passes a null selection, so the box shows the select string in white.
 */
@Preview(device = "spec:width=673dp,height=841dp,dpi=480")
@Composable
private fun ContentPreview() {

    FlightPlanLabeledDropdownView(
        items = listOf("Test", "Test 2"),
        label = "Dropdown Label",
        selectedItem = null,
        onItemSelected = {}
    )
}
