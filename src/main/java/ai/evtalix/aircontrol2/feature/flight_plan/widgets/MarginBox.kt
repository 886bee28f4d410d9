/*
 * Lays out composable content in a full-width container inset 8 dp on each side, stacking children
 * from the top-start corner with 8 dp between them.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MarginBox(content: @Composable () -> Unit) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.0.dp, vertical = 0.0.dp),
        contentAlignment = Alignment.TopStart)
    {
        // The column wraps its widest child rather than filling the box.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) { content() }
    }
}
