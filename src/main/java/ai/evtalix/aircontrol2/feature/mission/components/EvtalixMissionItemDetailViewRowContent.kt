/*
 * Draws the mission detail top bar as one row with a back button, the title and an edit button.
 * The edit button appears only while online and once a mission is loaded. The public
 * EvtalixMissionItemDetailTopBar just renames its arguments and forwards them to the private row
 * composable. There, the title falls back to the given state until a mission is present, and the
 * edit button's alpha and enabled flag come straight from the caller.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Reads initialTileState.value and isOnlineState.value during composition, so a change to either
 * state recomposes this row.
 */
@Composable
private fun EvtalixMissionItemDetailViewRowContent(
    onBack: () -> Unit,
    toolbarHeight: Dp,
    mission: EvtalixMission?,
    initialTileState: MutableState<String>,
    isOnlineState: State<Boolean>,
    onEditMission: () -> Unit,
    alpha: Float,
    enabled: Boolean
) {
    Row(modifier = Modifier
        .padding(start = 4.dp, end = 4.dp)
        .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        IconButton(
            onClick = onBack,
            content = {
                Icon(
                    imageVector = Icons.AutoMirrored.Default.ArrowBack,
                    contentDescription = "Back to mission list"
                )
            })
        // The 1f weight gives the title all width the icon buttons leave over, pushing any edit
        // button to the end. The fixed toolbarHeight plus wrapContentSize centers the text
        // vertically at the start edge.
        Text(
            text = mission?.title ?: initialTileState.value,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier
                .weight(1f)
                .height(toolbarHeight)
                .padding(start = 4.dp)
                .wrapContentSize(align = Alignment.CenterStart),
            color = MaterialTheme.colorScheme.onSurface
        )
        // Both conditions must hold. While offline or while mission is null, no edit slot is laid
        // out and the title takes its width.
        if (isOnlineState.value && mission != null) {
            // Alpha and enabled are independent, so the button can be faded yet clickable, or
            // fully opaque yet disabled, depending on the caller's values.
            IconButton(
                onClick = onEditMission,
                modifier = Modifier.alpha(alpha),
                enabled = enabled
            )
            {
                Icon(
                    painter = painterResource(id = R.drawable.ic_item_map_edit),
                    contentDescription = stringResource(R.string.edit_mission),
                )
            }
        }
    }
}

/**
 * The detail screen's top bar: back, the mission title and, for who may edit it, the edit button.
 */
@Composable
fun EvtalixMissionItemDetailTopBar(
    onBack: () -> Unit,
    toolbarHeight: Dp,
    mission: EvtalixMission?,
    title: MutableState<String>,
    isOnlineState: State<Boolean>,
    onEditMission: () -> Unit,
    missionEditButtonAlpha: Float,
    hasEditPermissions: Boolean
) {
    // hasEditPermissions only sets enabled, so without it the edit button still shows when online
    // but cannot be clicked.
    EvtalixMissionItemDetailViewRowContent(
        onBack = onBack,
        toolbarHeight = toolbarHeight,
        mission = mission,
        initialTileState = title,
        isOnlineState = isOnlineState,
        onEditMission = onEditMission,
        alpha = missionEditButtonAlpha,
        enabled = hasEditPermissions
    )
}
