/*
 * Shows a waypoint's longitude and latitude as two text fields beside a round pad of four step
 * buttons. The widget keeps no state of its own. The fields are filled from screenInfo, and each
 * edit, confirm or step press goes to waypointDetailsListener. Every such call carries a
 * MultiInputFieldType and the same singleWaypoint, so the listener knows which coordinate of which
 * waypoint to change. A preview draws it with default models and a preview listener.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.PreviewWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointSettingsScreenInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The caller must pass a screenInfo that matches singleWaypoint. The text fields show screenInfo
 * values, while every callback names singleWaypoint.
 */
@Composable
fun LatLongChangerWidget(
    screenInfo: WaypointSettingsScreenInfo,
    singleWaypoint: SingleFlightPlanWaypoint,
    waypointDetailsListener: IWaypointDetailsListener
) {
    // SpaceBetween pushes the text fields to the left edge and the pad to the right edge. Bottom
    // alignment lines up the pad with the lower latitude field, not with the top of the column.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The label text comes from the SDK's core string resources. The white color comes
            // from this app's resources.
            Text(
                text = stringResource(id = dji.v5.core.R.string.longitude),
                color = colorResource(id = R.color.white)
            )

            // onValueChange passes the raw text of each keystroke to the listener, and onDone
            // passes only the field type. Any parsing or validation of the text is left to the
            // listener.
            FlightPlanTextField(
                value = screenInfo.longitude,
                width = 100.dp,
                onDone = {
                    waypointDetailsListener.onFieldDone(
                        fieldType = MultiInputFieldType.LONGITUDE,
                        waypoint = singleWaypoint
                    )
                },
                onValueChange = {
                    waypointDetailsListener.onFieldChange(
                        fieldType = MultiInputFieldType.LONGITUDE,
                        value = it,
                        waypoint = singleWaypoint
                    )
                }
            )

            // Spacer with a bare Modifier has no size of its own. The gap between the two groups
            // comes from the column's 4.dp spacedBy, applied on both sides of the spacer.
            Spacer(Modifier)

            Text(
                text = stringResource(id = dji.v5.core.R.string.latitude),
                color = colorResource(id = R.color.white)
            )

            // Works like the longitude field but sends LATITUDE. Both fields report against the
            // same waypoint.
            FlightPlanTextField(
                value = screenInfo.latitude,
                width = 100.dp,
                onDone = {
                    waypointDetailsListener.onFieldDone(
                        fieldType = MultiInputFieldType.LATITUDE,
                        waypoint = singleWaypoint
                    )
                },
                onValueChange = {
                    waypointDetailsListener.onFieldChange(
                        fieldType = MultiInputFieldType.LATITUDE,
                        value = it,
                        waypoint = singleWaypoint
                    )
                }
            )
        }

        // Direction pad: left/right step the longitude, top/bottom step the latitude
        Box(
            Modifier
                .size(110.dp)
                .background(Color.LightGray, CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // A 30.dp black dot drawn in the center of the 110.dp pad. It takes no clicks, and the
            // four buttons sit around it.
            Box(
                modifier = Modifier
                    .background(Color.Black, CircleShape)
                    .size(30.dp)
                    .align(Alignment.Center)
            )

            // Left button: each press asks the listener to step longitude by -0.000001. For
            // example, two presses send two separate calls, a net request of -0.000002.
            IconButton(
                onClick = {
                    waypointDetailsListener.onFieldStep(
                        fieldType = MultiInputFieldType.LONGITUDE,
                        incrementValue = -0.000001,
                        waypoint = singleWaypoint
                    )
                },
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_drop_down),
                    contentDescription = null
                )
            }

            // Right button, the mirror of the left: it sends +0.000001 for longitude.
            IconButton(
                onClick = {
                    waypointDetailsListener.onFieldStep(
                        fieldType = MultiInputFieldType.LONGITUDE,
                        incrementValue = 0.000001,
                        waypoint = singleWaypoint
                    )
                },
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_drop_down),
                    contentDescription = null
                )
            }

            // Top button sends +0.000001 for latitude. The pad's sign order is up and right for
            // positive, down and left for negative.
            IconButton(
                onClick = {
                    waypointDetailsListener.onFieldStep(
                        fieldType = MultiInputFieldType.LATITUDE,
                        incrementValue = 0.000001,
                        waypoint = singleWaypoint
                    )
                },
                modifier = Modifier.align(Alignment.TopCenter)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_drop_down),
                    contentDescription = null
                )
            }

            // Bottom button sends -0.000001 for latitude. As with the other buttons, the step size
            // is fixed here and does not come from screenInfo.
            IconButton(
                onClick = {
                    waypointDetailsListener.onFieldStep(
                        fieldType = MultiInputFieldType.LATITUDE,
                        incrementValue = -0.000001,
                        waypoint = singleWaypoint
                    )
                },
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_drop_down),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * The preview uses default-constructed models and PreviewWaypointDetailsListener, so the IDE can
 * render the layout without a real waypoint.
 */
@Preview(showBackground = true)
@Composable
private fun ContentPreview() {
    LatLongChangerWidget(
        screenInfo = WaypointSettingsScreenInfo(),
        singleWaypoint = SingleFlightPlanWaypoint(),
        waypointDetailsListener = PreviewWaypointDetailsListener()
    )
}
