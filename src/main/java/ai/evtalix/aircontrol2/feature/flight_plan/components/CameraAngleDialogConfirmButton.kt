/*
 * Draws the blue OK button of the camera angle dialog. Pressing it only sets the shared Boolean
 * state to false and calls no listener.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

@Composable
internal fun CameraAngleDialogConfirmButton(
    state: MutableState<Boolean>,
) {
    // Unlike the red cancel button, confirming leaves the CUSTOM_CAMERA_ANGLE toggle untouched.
    Button(
        onClick = { state.value = false },
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.blue)),
    ) {
        Text(
            text = stringResource(id = R.string.ok),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
