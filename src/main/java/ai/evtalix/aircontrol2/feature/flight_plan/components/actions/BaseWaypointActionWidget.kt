/*
 * Renders one waypoint action as a row that can be swiped sideways to reveal a delete button, and
 * reordered by a long-press drag on its handle. BaseWaypointActionWidget builds the row and owns
 * an AnchoredDraggableState with two resting points. It hands that state to DraggableItem, which
 * moves the row and lets the swipe gesture drive it. The same state offset also positions the
 * delete button, so both layers slide in step. Long-press drag events and delete clicks are not
 * handled here but passed straight to the caller's callbacks.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.theme.defaultRoundedCorner
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun BaseWaypointActionWidget(
    actionType: WaypointActionType,
    onDelete: (() -> Unit),
    onDrag: ((PointerInputChange, Offset) -> Unit),
    onDragCancel: (() -> Unit),
    onDragEnd: (() -> Unit),
    onDragStart: ((Offset) -> Unit),
    additionalContent: @Composable (() -> Unit),
) {
    // Height of the content column in pixels, taken after each layout so the delete button can
    // match it. It stays 0 until the first measurement, so the button has no height on the first
    // frame.
    var viewHeight by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Width of the delete button and also the swipe distance to the open anchor, so a fully opened
    // row exposes exactly the button.
    val endActionSize = 60.dp
    val endActionSizePx = with(density) { endActionSize.toPx() }
    // Created once for this composable's position. Offset 0 means closed, and endActionSizePx
    // means the row is pushed fully aside to show the 60 dp button. A release past half the
    // distance between anchors, or faster than 100 dp per second, settles on the next anchor.
    // Otherwise the row snaps back with a tween.
    val state = remember {
        AnchoredDraggableState(
            initialValue = DragAnchors.Center,
            anchors = DraggableAnchors {
                DragAnchors.Center at 0f
                DragAnchors.End at endActionSizePx
            },
            positionalThreshold = { distance: Float -> distance * 0.5f },
            velocityThreshold = { with(density) { 100.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay(),
        )
    }
    DraggableItem(
        state = state,
        content = {
            Column(
                modifier = Modifier
                    .onSizeChanged { size ->
                        viewHeight = size.height
                    }
                    .padding(4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .height(40.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        modifier = Modifier
                            .size(25.dp)
                            .pointerInput(Unit) {
                                // Reordering starts only after a long press on this handle icon,
                                // which keeps it apart from the horizontal swipe on the whole row.
                                // All four events are forwarded unchanged.
                                detectDragGesturesAfterLongPress(
                                    onDragStart = onDragStart,
                                    onDrag = onDrag,
                                    onDragEnd = onDragEnd,
                                    onDragCancel = onDragCancel
                                )
                            },
                        imageVector = Icons.Filled.Menu,
                        contentDescription = "Move Action Icon",
                        tint = Color.White
                    )
                    Text(
                        text = stringResource(actionType.titleId),
                        color = Color.White
                    )
                    // Takes the leftover width so the payload label sits at the row's end.
                    Spacer(Modifier.weight(1f))
                    // Actions that are not aircraft actions get a bordered payload label.
                    if (!actionType.isAircraftAction()) {
                        Text(
                            modifier = Modifier
                                .border(
                                    1.dp,
                                    Color.DarkGray,
                                    defaultRoundedCorner
                                )
                                .padding(2.dp),
                            text = stringResource(R.string.payload_one),
                            color = Color.DarkGray
                        )
                    }
                }
                // Caller-specific content goes under the header row and adds to the measured
                // height that the delete button copies.
                additionalContent()
            }
        },
        endAction = {
            Box(
                modifier = Modifier
                    .width(endActionSize)
                    .align(Alignment.CenterEnd)
                    .offset {
                        // Starts one button width to the right, outside the clipped area, and
                        // slides left as the offset grows. With a 60 px button, offset 0 gives +60
                        // (hidden), 30 gives +30 (half shown) and 60 gives 0 (fully shown),
                        // matching the content's shift.
                        IntOffset((-state.requireOffset() + endActionSizePx).roundToInt(), 0)
                    }
                    .height(with(density) { viewHeight.toDp() })
                    .background(Color.Red)
                    .clickable(onClick = onDelete),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(4.dp),
                    imageVector = Icons.Filled.DeleteOutline,
                    contentDescription = "Delete Action Icon",
                    tint = Color.White
                )
            }
        },
    )
}

/**
 * Stacks the end action under the content in a clipped full-width box. It moves the content left
 * by the state's offset while feeding horizontal swipes into that state.
 */
@Composable
private fun DraggableItem(
    state: AnchoredDraggableState<DragAnchors>,
    content: @Composable BoxScope.() -> Unit,
    endAction: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so the content box drawn after it covers it while the row is closed.
        endAction()
        // reverseDirection makes a leftward swipe raise the offset, and the negated offset then
        // shifts the content left by that many pixels.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
                .offset { IntOffset(-state.requireOffset().roundToInt(), 0) }
                .anchoredDraggable(
                    state = state,
                    orientation = Orientation.Horizontal,
                    reverseDirection = true
                ),
            contentAlignment = Alignment.TopStart,
            content = { content() }
        )
    }
}

/**
 * Black background so the white icons and title show in the preview; all callbacks do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun ContentPreview() {
    Box(
        modifier = Modifier
            .background(color = Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        BaseWaypointActionWidget(
            actionType = WaypointActionType.HOVER,
            additionalContent = {

            },
            onDragStart = { },
            onDragCancel = { },
            onDragEnd = { },
            onDrag = { _, _ -> },
            onDelete = { }
        )
    }
}
