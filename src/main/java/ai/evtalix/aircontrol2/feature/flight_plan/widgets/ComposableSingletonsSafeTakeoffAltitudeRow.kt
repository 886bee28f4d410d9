/*
 * Builds one disabled dropdown entry: lambda2 creates the menu item, and its text slot is lambda1,
 * which draws the safe-takeoff-altitude info string in small black type.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsSafeTakeoffAltitudeRow {

    /**
     * Stored as its own value so lambda2 can pass it straight in as the item's text content.
     */
    internal val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.safe_takeoff_altitude_info),
            color = colorResource(R.color.black),
            fontSize = 10.sp
        )
    }

    // Disabled, informational menu entry shown inside the dropdown
    internal val lambda2: @Composable ColumnScope.() -> Unit = {
        DropdownMenuItem(
            text = lambda1,
            onClick = {},
            enabled = false
        )
    }
}
