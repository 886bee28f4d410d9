/*
 * Draws a horizontal divider line tinted with the gray 4 colour resource from the dji.v5.ux
 * library.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import dji.v5.ux.R

@Composable
fun FlightPlanMenuDivider() {
    HorizontalDivider(
        color = colorResource(id = R.color.uxsdk_gray_4),
    )
}
