/*
 * Builds one card of the mission list, made of the title, a coloured status label, the start line
 * and the action button. The same file also holds the small label and detail rows it uses, and the
 * spinner shown at the list's end. The card only turns the mission into callbacks: tapping it
 * calls `onSelect`, the button calls `onAction`, and both get the same mission.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.getFullStartAtFormatted
import ai.evtalix.aircontrol2.feature.mission.model.getStatusFormatted
import ai.evtalix.aircontrol2.feature.mission.states.ButtonState
import ai.evtalix.aircontrol2.models.ColorSet
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One mission of the list: title, status and start, with the download action button. Tapping the
 * row selects the mission; the action button works only while online.
 */
@Composable
fun EvtalixMissionItemView(
    mission: EvtalixMission,
    buttonState: ButtonState,
    online: Boolean,
    onSelect: (EvtalixMission) -> Unit,
    onAction: (EvtalixMission) -> Unit,
) {
    // The clip comes before `clickable`, so the press ripple keeps the rounded corners.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable { onSelect(mission) },
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `weight(1f)` gives the text column all the width the button leaves, so the button
            // stays at the end at its own size.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // A mission with no title shows an empty line rather than failing.
                Text(
                    text = mission.title ?: "",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium
                )
                // The label's colours are looked up from the raw status, while its text is the
                // formatted status.
                StatusRow(
                    text = mission.getStatusFormatted(),
                    colorSet = EvtalixMissionColorSets.getEvtalixMissionColorSet(mission.status)
                )
                DetailRow("Start", mission.getFullStartAtFormatted().toString())
            }
            // Offline, the button is disabled but still shown. The lambda binds this row's
            // mission, so the button never needs the mission passed in.
            EvtalixMissionActionButton(
                enabled = online,
                buttonState = buttonState,
                onAction = { onAction(mission) }
            )
        }
    }
}

/** The mission status as a coloured label. */
@Composable
fun StatusRow(text: String, colorSet: ColorSet) {
    // Clipping before `background` rounds the colour fill, and padding after it keeps the text
    // inside the coloured area.
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(Color(colorSet.surfaceColor))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color(colorSet.onSurfaceColor),
        style = MaterialTheme.typography.labelMedium
    )
}

/** A label and its value on one line. */
@Composable
fun DetailRow(label: String, value: String) {
    // `DetailRow` is also used for each crew row of the mission form.
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodySmall
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/** The spinner at the end of a list that is loading its next page. */
@Composable
fun EvtalixLoadingView(modifier: Modifier = Modifier, size: Dp) {
    // The caller's modifier comes first, so the padding sits inside any size it sets. For example,
    // `size(48.dp)` with size = 48.dp leaves 12dp on each side and a 24dp spinner.
    CircularProgressIndicator(modifier = modifier.then(Modifier.padding(size / 4)))
}
