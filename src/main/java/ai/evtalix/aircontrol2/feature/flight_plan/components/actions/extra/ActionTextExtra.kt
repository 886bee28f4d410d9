/*
 * Shows a tappable single-line row with a fixed name prefix ending in the given text, plus a small
 * edit icon. Tapping anywhere on the row calls onClick. The name takes the width the icon leaves
 * and ends in an ellipsis when too long, and the preview uses a long suffix to show that cut-off.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions.extra

import ai.evtalix.aircontrol2.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun ActionTextExtra(text: String, onClick: () -> Unit) {
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight(1f) the text is measured after the icon, so softWrap off, one line and an
        // ellipsis keep the icon visible at the row's end.
        Text(
            "DJI_YYYYMMDDhhmm_XXX_$text",
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.white),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )

        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = "Edit Icon",
            modifier = Modifier.size(10.dp),
            tint = colorResource(id = R.color.white)
        )
    }
}

@Preview
@Composable
private fun ContentPreview() {
    ActionTextExtra(
        text = "TestWithAReallyReallyLongNameForOverflowPurposes",
        onClick = { }
    )
}
