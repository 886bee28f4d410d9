/*
 * Draws the red Cancel button of the camera angle dialog. Its click performs the same steps as
 * CameraAngleDialogDismissAction, written inline: it clears the shared Boolean state, then tells
 * the listener to set CUSTOM_CAMERA_ANGLE to false. Cancelling therefore both closes the dialog
 * and turns the custom angle off.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.ToggleFieldType

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

@Composable
internal fun CameraAngleRedButton(
    listener: IAreaFlightPlanDetailsViewListener,
    state: MutableState<Boolean>,
) {
    Button(
        onClick = {
            state.value = false
            listener.onFieldToggle(ToggleFieldType.CUSTOM_CAMERA_ANGLE, false)
        },
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.red)),
    ) {
        // Uses the same bodySmall style as the OK button's text, so the two dialog buttons match.
        Text(
            text = stringResource(id = R.string.cancel),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
