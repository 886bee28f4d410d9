package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a flight plan widget on the app's dark background.
 */
@Preview(name = "Aircontrol", showBackground = true, backgroundColor = 0xFF000000)
annotation class AircontrolPreview
