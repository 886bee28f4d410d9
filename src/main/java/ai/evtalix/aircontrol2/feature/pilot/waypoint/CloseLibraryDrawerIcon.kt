/*
 * Draws the filled close glyph in white, labelled with a fixed content description that
 * accessibility services read aloud.
 */
package ai.evtalix.aircontrol2.feature.pilot.waypoint

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun CloseLibraryDrawerIcon() {
    Icon(Icons.Filled.Close, "Close Library Drawer Icon", tint = Color.White)
}
