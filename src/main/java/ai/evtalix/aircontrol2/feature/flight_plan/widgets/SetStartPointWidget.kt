/*
 * Draws a compact bar on a black rounded background that holds a plain label and two tappable
 * texts for confirming or cancelling a route start point. It keeps no state: each tap is passed
 * straight to the listener the caller supplies, which decides what cancelling or setting means.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.PreviewAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.theme.defaultRoundedCorner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun SetStartPointWidget(
    modifier: Modifier,
    areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener
) {
    // The caller's modifier comes first, and background is applied before padding, so the black
    // rounded fill also covers the 8dp inset around the texts.
    Row(
        modifier = modifier
            .background(Color.Black, defaultRoundedCorner)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This label only shows the prompt and takes no taps.
        Text(text = stringResource(id = R.string.set), color = Color.White)
        // Only the text's own bounds respond to taps, not the gap from spacedBy.
        Text(
            text = stringResource(id = R.string.cancel),
            modifier = Modifier.clickable { areaFlightPlanDetailsViewListener.onRouteStartPointCancel() },
            color = colorResource(id = R.color.blue)
        )
        // Kotlin's uppercase() converts the localized OK string using Locale.ROOT rules.
        Text(
            text = stringResource(id = R.string.ok).uppercase(),
            modifier = Modifier.clickable {
                areaFlightPlanDetailsViewListener.onRouteStartPointSet()
            },
            color = colorResource(id = R.color.blue)
        )
    }
}

@Preview
@Composable
private fun ContentPreview() {
    // The preview listener stands in for the real one, so taps in the preview trigger no app
    // behavior.
    SetStartPointWidget(
        Modifier,
        PreviewAreaFlightPlanDetailsViewListener()
    )
}
