package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

// The arrow drawn in each of the four buttons of LatLongChangerWidget's direction pad (left, right,
// top, bottom), held by ComposableSingletonsLatLongChangerWidget.
internal val LatLongChangerWidget1: @Composable () -> Unit = { LatLongChangerArrow() }

internal val LatLongChangerWidget2: @Composable () -> Unit = { LatLongChangerArrow() }

internal val LatLongChangerWidget3: @Composable () -> Unit = { LatLongChangerArrow() }

internal val LatLongChangerWidget4: @Composable () -> Unit = { LatLongChangerArrow() }

@Composable
private fun LatLongChangerArrow() {
    Icon(painter = painterResource(R.drawable.ic_arrow_drop_down), contentDescription = null)
}
