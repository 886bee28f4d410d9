package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview

/**
 * Creates a field label row, where the name of the field goes on the left and some simple
 * summary info about the field goes on the right. For example, like "Ortho GSD" on the left
 * and "cm/pixel" on the right.
 */
@Composable
fun FieldLabelRow(
    nameLabel: String,
    rangeLabel: String
) {
    // SpaceBetween pins the name to the left edge and the range label to the right at any width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = nameLabel,
            color = colorResource(id = R.color.white)
        )
        // Gray keeps the summary visually secondary to the white field name.
        Text(
            text = rangeLabel,
            color = Color.Gray
        )
    }
}

@Composable
@Preview
private fun ContentPreview() {
    FieldLabelRow("Ortho GSD", "cm/pixel")
}
