/*
 * Holds one prebuilt composable lambda that draws the back-arrow drawable as an Icon.
 */
package ai.evtalix.aircontrol2.ui.compose.form

import ai.evtalix.aircontrol2.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * The contentDescription gives accessibility services a text label for this image.
 */
internal val searchScreenLambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_back_arrow), contentDescription = "Back Button"
    )
}
