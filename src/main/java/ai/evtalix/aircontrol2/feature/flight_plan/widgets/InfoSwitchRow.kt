/*
 * Shows a switch with a label and an info icon, and reveals help text under the row when the icon
 * is tapped. The caller owns the checked value and gets each flip. Only the show/hide state of the
 * help text lives inside the widget.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * A labelled switch with an info icon; tapping the icon shows or hides the info text under the row.
 */
@Composable
fun InfoSwitchRow(
    info: String,
    checked: Boolean,
    label: String,
    checkedChange: (Boolean) -> Unit
) {
    // Each row keeps its own visibility, starting hidden. `remember` does not survive recreation
    // of the activity, so the text hides again after a configuration change.
    var showInfo by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = label, color = colorResource(R.color.white))
            // The content description is built from the label, so screen readers tell the rows'
            // icons apart.
            Icon(
                imageVector = Icons.Filled.Info,
                tint = colorResource(R.color.white),
                contentDescription = "$label Info Icon",
                modifier = Modifier.clickable { showInfo = !showInfo }
            )
            // The weighted spacer takes the leftover width and pushes the switch to the row's end,
            // however short the label is.
            Spacer(modifier = Modifier.weight(1f))
            // The switch shows only the value passed in, so a flip appears only after the caller
            // updates `checked` from checkedChange.
            FlightPlanSwitch(checked = checked, onCheckedChange = checkedChange)
        }
        if (showInfo) {
            Text(text = info, color = colorResource(R.color.gray_4))
        }
    }
}
