/*
 * Renders a flight-timer button whose label, background colour and icon are picked from the manual
 * duration state passed in. NextFlightButton resolves those three values on each recomposition and
 * lays them out inside a Material 3 Button, handing the ringed icon to OutlinedCircularIcon. The
 * button keeps no state of its own: onClick is forwarded unchanged, so the caller must advance the
 * state and recompose with the new value. The previews draw one button for each state.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.widgets

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualDurationState
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.time.Duration

@Composable
fun NextFlightButton(
    modifier: Modifier = Modifier,
    flightState: ManualDurationState,
    onClick: () -> Unit
) {
    // Idle and Complete share the start colour and play icon and differ only in label, while
    // InProgress switches to the stop colour and stop icon. Because this when is used as a value
    // with no else branch, a new state subtype will not compile until it gets a branch here.
    val (text, containerColor, icon) = when (flightState) {
        is ManualDurationState.Idle -> Triple(
            stringResource(id = R.string.start_flight_timer),
            colorResource(id = R.color.start_flight_color),
            R.drawable.baseline_play_arrow_24
        )

        is ManualDurationState.InProgress -> Triple(
            stringResource(id = R.string.stop_flight_timer),
            colorResource(id = R.color.stop_flight_color),
            R.drawable.baseline_stop_24
        )

        is ManualDurationState.Complete -> Triple(
            stringResource(id = R.string.start_next_flight),
            colorResource(id = R.color.start_flight_color),
            R.drawable.baseline_play_arrow_24
        )
    }

    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
        contentPadding = PaddingValues(horizontal = 10.dp,vertical = 0.dp)
    ) {
        // The full-width Box leaves the icon at its default top-start corner while the text is
        // centred across the whole width, so the label stays centred whatever the icon size.
        Box(modifier = Modifier.fillMaxWidth()) {
            OutlinedCircularIcon(
                icon = icon,
                iconColor = Color.White,
                outlineColor = Color.White,
                circleSize = 25.dp,
                borderWidth = 1.dp
            )

            Text(
                text = text,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center
            )

            Box(modifier = Modifier) { }
        }
    }
}

@Composable
fun OutlinedCircularIcon(
    icon: Int,
    iconColor: Color,
    outlineColor: Color,
    circleSize: Dp,
    borderWidth: Dp,
) {
    // The ring is drawn by the border modifier rather than the Surface border parameter, with a
    // transparent fill and no elevation, so only the outline and the icon show against the button
    // colour.
    Surface(
        shape = CircleShape,
        border = null,
        color = Color.Transparent,
        contentColor = iconColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        modifier = Modifier
            .size(circleSize)
            .border(borderWidth, outlineColor, CircleShape)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The glyph is scaled to two thirds of the circle, for example 25dp / 1.5 ≈ 16.7dp,
            // and its null content description marks it as decorative.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(circleSize / 1.5f),
                    tint = iconColor
            )
        }
    }
}

@Preview
@Composable
fun NextFlightButton_StartPreview() {
    EvtalixTheme {
        NextFlightButton(flightState = ManualDurationState.Idle) { }
    }
}

@Preview
@Composable
fun NextFlightButton_StopPreview() {
    EvtalixTheme {
        // The button branches only on the state's type, so the Long passed here does not change
        // what is drawn.
        NextFlightButton(flightState = ManualDurationState.InProgress(0L)) { }
    }
}

@Preview
@Composable
fun NextFlightButton_NextPreview() {
    EvtalixTheme {
        // Complete draws the same start colour and play icon as Idle, with the next-flight label
        // instead.
        NextFlightButton(flightState = ManualDurationState.Complete(0L)) { }
    }
}
