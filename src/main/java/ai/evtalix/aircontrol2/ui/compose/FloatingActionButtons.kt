/*
 * Draws two map floating action buttons, for layers and for the user's location, through one
 * private helper that gives each a white circle and a tinted icon, so they differ only in icon,
 * description and click action.
 */
package ai.evtalix.aircontrol2.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp
import ai.evtalix.aircontrol2.R

/**
 * Looks up its accessibility text from a string resource on each composition and passes it to the
 * shared helper.
 */
@Composable
fun ChangeLayersButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    BaseFloatingActionButton(
        modifier = modifier,
        contentDescription = stringResource(R.string.view_mapbox_layers_description),
        iconId = R.drawable.ic_layers,
        onClick = onClick
    )
}

@Composable
fun MyLocationButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    BaseFloatingActionButton(
        modifier = modifier,
        contentDescription = stringResource(R.string.my_location_description),
        iconId = R.drawable.ic_locate_icon,
        onClick = onClick
    )
}

/**
 * Private so that every button here shares one style; iconId must be a drawable resource id,
 * because painterResource loads it.
 */
@Composable
private fun BaseFloatingActionButton(
    modifier: Modifier = Modifier,
    contentDescription: String,
    iconId: Int,
    onClick: () -> Unit,
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        containerColor = colorResource(id = R.color.white),
    ) {
        // The icon is the button's only content and carries the description; the tint replaces the
        // drawable's own colours.
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = contentDescription,
            tint = colorResource(id = R.color.fab_button_tint)
        )
    }
}

@Preview
@Composable
fun FABPreview() {
    // Stacks both buttons 4 dp apart with empty click actions, for preview only.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        ChangeLayersButton {  }
        MyLocationButton {  }
    }
}
