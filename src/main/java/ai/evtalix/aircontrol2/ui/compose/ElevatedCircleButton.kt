/*
 * Draws a small floating action button at a caller-chosen size, with a white container and one
 * drawable icon, and previews it at 48dp inside the app theme.
 */
package ai.evtalix.aircontrol2.ui.compose

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * icon must be a drawable resource id, since painterResource loads it directly. The size modifier
 * comes first in the chain, so the caller's size takes precedence over the button's built-in
 * minimum. The container stays white whatever the theme.
 */
@Composable
fun ElevatedCircularButton(
    size: Dp,
    onClick: () -> Unit,
    contentDescription: String,
    icon: Int
) {
    SmallFloatingActionButton(
        onClick = onClick,
        modifier = Modifier
            .size(size),
        containerColor = Color.White,
        content = {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = contentDescription,
                modifier = Modifier.padding(4.dp),
            )
        }
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewElevatedCircularButton() {
    // Wrapping in EvtalixTheme gives the preview the app's colours and typography instead of the
    // Material defaults.
    EvtalixTheme {
        ElevatedCircularButton(
            size = 48.dp,
            onClick = {},
            contentDescription = "Plus",
            icon = R.drawable.ic_plus
        )
    }
}
