/*
 * Draws the screen shown while waiting for an aircraft to connect, and sends every way of leaving
 * it through one decision. State comes in from ConnectAircraftViewListener: a map bitmap, a back
 * event and a flight count. A back event from the listener and a tap on the on-screen arrow both
 * call handleBackEvent, which sets one of two remembered flags. Those flags decide which dialog is
 * drawn on the next recomposition. Moves to flight details or the map view go straight through the
 * NavController, while finishing or cancelling is handed to the caller's two callbacks.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.connect_aircraft

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.manual_flight.navigation.ManualFlightScreen
import ai.evtalix.aircontrol2.feature.manual_flight.utils.ManualFlightHelper
import ai.evtalix.aircontrol2.feature.manual_flight.view.widgets.EndSessionDialog
import ai.evtalix.aircontrol2.feature.manual_flight.view.widgets.PipCompass
import ai.evtalix.aircontrol2.feature.manual_flight.view.widgets.ZeroFlightDialog
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import ai.evtalix.aircontrol2.theme.connectAircraftBackground
import ai.evtalix.aircontrol2.util.common.extensions.collectAsStateWithLifecycle

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

@Composable
fun ConnectAircraftView(
    navController: NavController,
    onNavigateToPostFlight: () -> Unit,
    onCancelledFlight: () -> Unit,
    connectAircraftViewListener: ConnectAircraftViewListener
) {
    // Collected with lifecycle awareness, so the view recomposes when a new bitmap arrives; a null
    // value means no compass preview is drawn.
    val mapLocationImage = connectAircraftViewListener.mapLocationImage.collectAsStateWithLifecycle()
    // The back event is held as state so that a change in its value can restart the effect below.
    val backEvent = connectAircraftViewListener.backEvent.collectAsStateWithLifecycle()

    // Remembered across recompositions; each flag is set by handleBackEvent and cleared only by
    // its dialog's onDismiss.
    val showZeroFlightsDialog = remember { mutableStateOf(false) }
    val showPostFlightDialog = remember { mutableStateOf(false) }

    // Keyed on the event value, so the effect reruns only when a different event value arrives,
    // not on every recomposition.
    LaunchedEffect(backEvent.value) {
        // Goes on only when getContentIfNotHandled yields a non-null value; the content itself is
        // unused and just triggers the same path as the back arrow.
        backEvent.value?.getContentIfNotHandled()?.let {
            handleBackEvent(connectAircraftViewListener, showZeroFlightsDialog, showPostFlightDialog)
        }
    }

    // The dialog's onEnd goes straight to the caller's cancel callback and does not reset the flag
    // itself.
    if (showZeroFlightsDialog.value) {
        ZeroFlightDialog(
            onEnd = onCancelledFlight,
            onDismiss = { showZeroFlightsDialog.value = false }
        )
    }

    // Follows the same pattern: confirming hands off to onNavigateToPostFlight, and dismissing
    // clears the flag so the dialog goes away.
    if (showPostFlightDialog.value) {
        EndSessionDialog(
            onComplete = onNavigateToPostFlight,
            onDismiss = { showPostFlightDialog.value = false }
        )
    }

    // Children of this Box are drawn in order, so the back arrow, flight log button and compass
    // lie over the centred content.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(connectAircraftBackground)) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image and the text column both take weight 1f, so each gets half of the vertical
            // space.
            Image(
                painter = painterResource(id = R.drawable.ic_no_aircraft),
                contentDescription = stringResource(R.string.manual_flight_connect_aircraft),
                modifier = Modifier.weight(1f)
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Connect Aircraft",
                    fontSize = 32.sp,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.connect_aircraft_body),
                    fontSize = 18.sp,
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
            }
        }

        // fillMaxHeight with CenterStart alignment keeps the arrow vertically centred at the left
        // edge, inset 24 dp.
        Box(modifier = Modifier
            .fillMaxHeight()
            .padding(24.dp)) {
            IconButton(
                onClick = {
                    handleBackEvent(
                        connectAircraftViewListener,
                        showZeroFlightsDialog,
                        showPostFlightDialog
                    )
                },
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back arrow",
                    tint = Color.White,
                    modifier = Modifier.size(48.dp),
                )
            }
        }

        // A full-size padded box lets the optional button sit in the bottom-right corner without
        // moving the centred layout.
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(24.dp)) {
            // Read from ManualFlightHelper each time this block composes; the button is shown only
            // when the value is true at that moment.
            val showFlightLogger = ManualFlightHelper.isManualLoggingEnabled

            if (showFlightLogger) {
                OutlinedButton(
                    onClick = {
                        navController.navigate(ManualFlightScreen.FlightDetails.route)
                    },
                    modifier = Modifier.align(Alignment.BottomEnd),
                    shape = RoundedCornerShape(0.dp),
                    border = BorderStroke(1.dp, Color.White),
                ) {
                    Text(
                        text = "View flight log",
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        color = Color.White,
                    )
                }
            }
        }

        // The compass preview is drawn only when the listener has supplied a bitmap, and tapping
        // it opens the map view route.
        mapLocationImage.value?.let {
            PipCompass(
                painter = BitmapPainter(it.asImageBitmap()),
                imageSize = 105.dp,
                contentDescription = "Map Preview",
                onClick = {
                    navController.navigate(ManualFlightScreen.MapView.route)
                }
            )
        }
    }
}

// Shows the zero-flight dialog when no flights were logged, otherwise the end-session dialog.
private fun handleBackEvent(
    connectAircraftViewListener: ConnectAircraftViewListener,
    showZeroFlightsDialog: MutableState<Boolean>,
    showPostFlightDialog: MutableState<Boolean>,
) {
    when {
        // Tested for exactly zero. For example, a count of 0 opens the zero-flight dialog, while 1
        // or more opens the end-session dialog. Setting a flag that is already true leaves its
        // dialog showing unchanged.
        connectAircraftViewListener.flightCount == 0 -> showZeroFlightsDialog.value = true
        else -> showPostFlightDialog.value = true
    }
}

/**
 * Passes PreviewConnectAircraftViewListener and no-op callbacks so the layout can render in the
 * Compose preview.
 */
@Preview(name = "LightMode", showBackground = true)
@Composable
fun ConnectAircraftViewPreview() {
    EvtalixTheme {
        ConnectAircraftView(
            navController = rememberNavController(),
            onNavigateToPostFlight = {  },
            onCancelledFlight = {  },
            connectAircraftViewListener = PreviewConnectAircraftViewListener()
        )
    }
}
