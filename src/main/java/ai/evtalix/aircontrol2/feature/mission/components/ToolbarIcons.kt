/*
 * Supplies the back-arrow icon for the mission creation toolbar.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The back arrow of the mission creation toolbar. */
@Composable
internal fun MaterialDrawer() {
    // The auto-mirrored arrow flips in right-to-left layouts.
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}
