/*
 * Draws the mission screen's toolbar row, with a back button at the start and a title built from
 * the save mode.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.SaveMode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun ToolbarContent(
    onBack: () -> Unit,
    toolbarHeight: Dp,
    saveMode: SaveMode
) {
    // The title fills all the width the button leaves, so SpaceBetween keeps the button at the
    // start and the text right after it.
    Row(
        Modifier
            .padding(start = 4.dp, end = 4.dp)
            .fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        // onBack is wired to the button that wraps MaterialDrawer, so tapping that icon calls the
        // back callback.
        IconButton(onClick = onBack) {

            MaterialDrawer()
        }


        Text(
            text = "${saveMode.name} Mission",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier
                .height(toolbarHeight)
                .padding(start = 4.dp)
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart)
        )


    }
}
