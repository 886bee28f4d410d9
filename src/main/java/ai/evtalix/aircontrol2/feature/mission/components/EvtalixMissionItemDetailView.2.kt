package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspace
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspaceWeather
import ai.evtalix.aircontrol2.models.EvtalixColor
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

/**
 * Back and edit actions are passed in, so navigation and editing stay with the caller.
 */
@Composable
fun EvtalixMissionApp(
    backFn: () -> Unit,
    editFn: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        IconButton(onClick = backFn) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
        }
        IconButton(onClick = editFn) {
            // Tint is fixed to black rather than a theme color, so the edit icon keeps the same
            // tint under any theme.
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = "Edit Mission",
                tint = Color.Black
            )
        }
    }
}

/**
 * Preview with both weather and airspace set; the color's hex and RGB list describe the same
 * green.
 */
@Preview
@Composable
private fun AdvisoryHeaderPreview() {
    Surface {
        AdvisoryHeader(
            EvtalixMission(
                weather = EvtalixMissionAirspaceWeather("cloudy", windSpeed = 7.91),
                airspace = EvtalixMissionAirspace(EvtalixColor("green", "#36d18a", listOf(54, 209, 138)))
            )
        )
    }
}

/**
 * Airspace is left out here to preview AdvisoryHeader when a mission has no airspace.
 */
@Preview
@Composable
private fun AdvisoryHeaderWithoutAirspacePreview() {
    Surface {
        AdvisoryHeader(
            EvtalixMission(
                weather = EvtalixMissionAirspaceWeather("cloudy", windSpeed = 7.91)
            )
        )
    }
}
