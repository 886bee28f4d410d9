package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.ui.compose.LoadingView
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Mission list showing a loading indicator as its only item
 */
@Composable
fun PreviewEvtalixMissionListItem(
    modifier: Modifier = Modifier
) {
    // A single loading item stands in for the list until missions are shown.
    LazyColumn(modifier = modifier) {
        item {
            LoadingView()
        }
    }
}
