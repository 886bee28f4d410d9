/*
 * Holds two fixed composable lambdas for the connect-aircraft view in an object, so each lambda is
 * created once and reused across recompositions. One draws the 50 dp exit icon and the other the
 * white, upper-cased label of the manual flight logging button.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.connect_aircraft

import ai.evtalix.aircontrol2.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object `ComposableSingletons$ConnectAircraftViewKt` {
    /**
     * Exit icon drawn at 50 dp; accessibility services read its "Leave" content description.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_exit_inflight),
            contentDescription = "Leave",
            modifier = Modifier.size(50.dp)
        )
    }

    // Content of the outlined "log manual flight" button
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.log_manual_flight).uppercase(),
            color = Color.White
        )
    }
}
