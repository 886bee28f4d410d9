/*
 * Shows a Compose input row for a safe takeoff altitude. A header with a label, an info icon and a
 * fixed range hint sits above a numeric field with step buttons. The altitude text is held by the
 * caller: it comes in as currentValue, and edits, steps and completion go back out through the
 * three callbacks. Only the dropdown's open flag is kept inside the row.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/**
 * Every change to the value flows through the caller, which must feed the updated text back as
 * currentValue, or the field will not change on screen.
 */
@Composable
fun SafeTakeoffAltitudeRow(
    currentValue: String,
    onDone: () -> Unit,
    onStep: (Double) -> Unit,
    onTextChange: (String) -> Unit
) {
    // Because this uses remember and not rememberSaveable, the open state survives recomposition
    // but resets to closed on a configuration change.
    var isExpanded by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.safe_takeoff_altitude),
                color = colorResource(R.color.white),
                modifier = Modifier
            )
            Icon(
                imageVector = Icons.Filled.Info,
                tint = colorResource(R.color.white),
                contentDescription = "Safe Takeoff Altitude Info Icon",
                modifier = Modifier.clickable {
                    // Tapping the icon toggles the flag, so a tap while the menu is open closes it
                    // again.
                    isExpanded = !isExpanded
                }
            )
            Spacer(modifier = Modifier.weight(1f)) // Adds space in between the two items
            // The bounds 7 and 4921 are fixed format arguments, not derived from currentValue, so
            // changing the accepted limits elsewhere won't update this hint.
            Text(
                text = stringResource(
                    id = R.string.distance_range_ft_d,
                    7,
                    4921,
                ),
                color = Color.Gray,
                modifier = Modifier
            )
        }

        val properties = PopupProperties(usePlatformDefaultWidth = true)
        // The menu opens only while isExpanded is true, and dismissing it resets the flag so the
        // next icon tap opens it again.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(R.color.white),
                    RoundedCornerShape(5.dp)
                ),
            properties = properties,
        ) {
        }

        // The text goes to onTextChange as typed, so "75.5" is not a whole number and callers
        // reject it when the field is done.
        NumericChangeSixStepRow(
            currentValue = currentValue,
            largestIncrement = 100,
            onChange = onTextChange,
            onDone = onDone,
            onStep = onStep
        )
    }
}

/**
 * The preview starts at "75" with no-op callbacks, so stepping or typing there won't change the
 * shown value.
 */
@Composable
@Preview
private fun ContentPreview() {
    SafeTakeoffAltitudeRow(
        currentValue = "75",
        {},
        {},
        {}
    )
}
