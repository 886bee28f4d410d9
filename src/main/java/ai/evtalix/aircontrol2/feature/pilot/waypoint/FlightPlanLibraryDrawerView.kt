/*
 * Shows a side drawer on the pilot screen that lists saved flight plans and lets the user pick
 * one, close the drawer or switch the list filter. FlightPlanLibraryDrawerView reads the view
 * model's state, turns the drone position into plain coordinates and passes everything to the
 * stateless ContentView. User actions go back to the view model through callbacks. ContentView
 * draws the header, the filter row and a lazy list in which each entry is a FlightPlanCard. Each
 * card shows one plan's distance from the drone, route length, duration, mapping figures and drone
 * and camera types. No filtering or sorting happens here: the list is drawn exactly as the view
 * model supplies it.
 */
package ai.evtalix.aircontrol2.feature.pilot.waypoint

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanEntity
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanMenuDivider
import ai.evtalix.aircontrol2.feature.pilot.PilotViewModel
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanType
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionDroneTypeOption
import ai.evtalix.aircontrol2.theme.defaultRoundedCorner
import ai.evtalix.aircontrol2.util.ext.convertMetersToFeet
import ai.evtalix.aircontrol2.util.ext.convertSecondsToHoursMinutesSeconds
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LinearScale
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Loop
import androidx.compose.material.icons.filled.Route
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import kotlin.math.roundToInt

/**
 * Entry point that connects the drawer to PilotViewModel. Each collectAsState subscribes to one
 * view model flow, so a change to the camera option, location, list, filter flag or selection
 * recomposes the drawer with the new value.
 */
@Composable
fun FlightPlanLibraryDrawerView(viewModel: PilotViewModel) {
    val option = viewModel.connectedCameraOption.collectAsState().value
    val location = viewModel.droneLocation.collectAsState().value
    val flightPlanList = viewModel.flightPlanList.collectAsState().value
    val isFlightPlanListFiltered = viewModel.isFlightPlanListFiltered.collectAsState().value
    val selectedFlightPlan = viewModel.selectedFlightPlan.collectAsState().value

    // Drone Location
    val droneLatitude = location?.latitude ?: 0.0
    // A missing drone location becomes 0.0 for both latitude and longitude. FlightPlanCard reads
    // exactly 0,0 as no position and shows "--" instead of a distance, so a drone really standing
    // at 0,0 would also show "--".
    val droneLongitude = location?.longitude ?: 0.0

    // The drawer is opened and closed only through the view model's isFlightPlanDrawerOpen flag,
    // so onClose just sets it to false. Selection and filter changes are likewise handed to the
    // view model rather than kept as local state.
    ContentView(
        option = option,
        droneLatitude = droneLatitude,
        droneLongitude = droneLongitude,
        flightPlanList = flightPlanList,
        isFlightPlanListFiltered = isFlightPlanListFiltered,
        selectedFlightPlan = selectedFlightPlan,
        onClose = { viewModel.isFlightPlanDrawerOpen.value = false },
        onFlightPlanSelected = { flightPlan -> viewModel.setFlightPlan(flightPlan) },
        onToggleFlightPlanFilter = { viewModel.toggleFlightPlanFilter() },
    )
}

/**
 * Stateless layout for the drawer: every value and every action arrives as a parameter, so it can
 * be recomposed or previewed without a view model.
 */
@Composable
private fun ContentView(
    option: WaypointMissionCameraModelOption,
    droneLatitude: Double,
    droneLongitude: Double,
    flightPlanList: List<FlightPlanEntity>,
    isFlightPlanListFiltered: Boolean,
    selectedFlightPlan: FlightPlanEntity?,
    onClose: () -> Unit,
    onFlightPlanSelected: (FlightPlanEntity) -> Unit,
    onToggleFlightPlanFilter: () -> Unit,
) {
    // The drawer takes the full height and 45% of the available width, leaving the rest of the
    // screen uncovered.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(0.45f)
            .background(
                colorResource(
                    id = ai.evtalix.aircontrol.R.color.uxsdk_fpv_popover_content_background_color
                )
            )
    ) {
        // A Box rather than a Row keeps the title centred across the full width, whatever the
        // width of the close button aligned to the end.
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(id = ai.evtalix.aircontrol2.R.string.library),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White
            )
            IconButton(
                onClick = onClose,
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                Icon(
                    Icons.Default.Close,
                    contentDescription = stringResource(id = R.string.close),
                    tint = Color.White
                )
            }
        }

        FlightPlanMenuDivider()

        // The whole row, not only the icon, toggles the filter. Its label only reflects the
        // current state and does not decide which plans are listed.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable(onClick = onToggleFlightPlanFilter)
                .fillMaxWidth()
                .padding(8.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Loop,
                contentDescription = "Flight Plan List Filter Icon",
                tint = Color.White
            )
            Text(
                text = if (isFlightPlanListFiltered) {
                    // The label depends on the connected camera only while the filter is on.
                    // MAVIC_3M and UNKNOWN still read as all routes, while 3T and 3E name their
                    // combined M3 group. Because this when is used as a value, adding a camera
                    // option to the enum will not compile until it gets a branch here.
                    when (option) {
                        WaypointMissionCameraModelOption.MAVIC_3M, WaypointMissionCameraModelOption.UNKNOWN -> stringResource(
                            ai.evtalix.aircontrol2.R.string.all_flight_routes
                        )

                        WaypointMissionCameraModelOption.MAVIC_3T -> stringResource(ai.evtalix.aircontrol2.R.string.m3_plus_m3t)
                        WaypointMissionCameraModelOption.MAVIC_3E -> stringResource(ai.evtalix.aircontrol2.R.string.m3_plus_m3e)
                    }
                } else {
                    stringResource(ai.evtalix.aircontrol2.R.string.all_flight_routes)
                },
                color = Color.White
            )
        }

        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
        ) {
            // Items are emitted by index, one per plan in flightPlanList. The drone coordinates,
            // current selection and selection callback are passed along so each entry can draw its
            // distance and its highlight. An empty list simply shows no entries below the filter
            // row.
            items(flightPlanList.size, contentType = ItemContentTypeLambda(NullContentTypeLambda(), flightPlanList)) {
                ItemContentLambda(flightPlanList, droneLatitude, droneLongitude, selectedFlightPlan, onFlightPlanSelected)(this, it)
            }
        }
    }
}

/**
 * Card for a single flight plan. It shows the plan name, distance from the drone to the plan's
 * start point, route length, flight duration, GSD and area for mapping plans only, and the drone
 * and camera types. A white border marks the selected plan, and a tap calls onClick.
 */
@Composable
internal fun FlightPlanCard(
    droneLatitude: Double,
    droneLongitude: Double,
    flightPlan: FlightPlanEntity,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The border is always applied and only its colour changes, so a plan can be selected or
    // deselected without a layout change. Because clickable comes after padding, the 8 dp padding
    // ring around the content does not respond to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.DarkGray,
                shape = defaultRoundedCorner
            )
            .border(1.dp, if (isSelected) Color.White else Color.Transparent, defaultRoundedCorner)
            .padding(8.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Mission Name
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Route,
                contentDescription = "Flight Plan Icon",
                tint = Color.White
            )
            Text(
                text = flightPlan.missionName,
                color = Color.White
            )
        }

        // Stats
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Location
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.LocationOn,
                    contentDescription = "Distance Icon",
                    tint = Color.LightGray
                )
                // Shows the straight-line distance from the drone to the plan's start, or "--"
                // when the coordinates are the 0,0 fallback set by the caller.
                Text(
                    text = if (droneLatitude == 0.0 && droneLongitude == 0.0) {
                        "--"
                    } else {
                        // Point.fromLngLat takes longitude first, so the argument order here is
                        // deliberate. Turf computes the great-circle distance in metres, which is
                        // then converted to feet and rounded with roundToInt, where ties go up:
                        // 328.5 becomes 329.
                        val distance = TurfMeasurement.distance(
                            Point.fromLngLat(droneLongitude, droneLatitude),
                            Point.fromLngLat(flightPlan.extraData.startLongitude, flightPlan.extraData.startLatitude),
                            TurfConstants.UNIT_METERS
                        )
                        stringResource(
                            ai.evtalix.aircontrol2.R.string.distance_d_ft,
                            distance.convertMetersToFeet().roundToInt()
                        )
                    },
                    color = Color.LightGray
                )
            }

            // Distance
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.LinearScale,
                    contentDescription = "Distance Icon",
                    tint = Color.LightGray
                )
                // The route length uses the same feet format string as the distance to the start,
                // so both figures read the same way.
                Text(
                    text = stringResource(
                        ai.evtalix.aircontrol2.R.string.distance_d_ft,
                        flightPlan.distanceMeters.convertMetersToFeet().roundToInt()
                    ),
                    color = Color.LightGray
                )
            }

            // Duration
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.AccessTime,
                    contentDescription = "Duration Icon",
                    tint = Color.LightGray
                )
                // The seconds value is converted by convertSecondsToHoursMinutesSeconds, and only
                // its durationString is shown.
                Text(
                    text = "${flightPlan.flightDurationSec.convertSecondsToHoursMinutesSeconds().durationString}",
                    color = Color.LightGray
                )
            }
        }

        // Mapping Info
        if (flightPlan.type == FlightPlanType.MAPPING) {
            // Only mapping plans get this row. GSD and area each take half the width through
            // weight(1f), so they keep fixed columns whatever the text length.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // GSD
                Text(
                    text = stringResource(
                        ai.evtalix.aircontrol2.R.string.gsd_f_cm_pixel,
                        flightPlan.extraData.orthoGsd
                    ),
                    color = Color.LightGray,
                    modifier = Modifier.weight(1f)
                )

                // Area
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.weight(1f)
                ) {
                    Icon(
                        imageVector = Icons.Default.CheckBoxOutlineBlank,
                        contentDescription = "Mapping Area Icon",
                        tint = Color.LightGray
                    )
                    Text(
                        text = buildAnnotatedString {
                            // String.format uses the device's default locale, so the decimal
                            // separator can differ between devices. For example, an area of
                            // 1234.56 renders as "1234.6m" in an English locale, and a small
                            // raised "2" is then added to make square metres.
                            append(String.format("%.1fm", flightPlan.extraData.mappingArea))
                            withStyle(
                                style = SpanStyle(
                                    fontSize = 8.sp,
                                    baselineShift = BaselineShift.Superscript
                                )
                            ) {
                                append("2")
                            }
                        },
                        color = Color.LightGray
                    )
                }
            }
        }

        // Drone Info
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Drone Model
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(1f)
            ) {
                Icon(
                    painter = painterResource(dji.v5.ux.R.drawable.uxsdk_ic_setting_drone),
                    contentDescription = "Drone Icon",
                    tint = Color.LightGray
                )
                // The displayed drone is derived from the plan's droneType, which here holds a
                // camera option. The MAVIC_3_SERIES result gets a localized label, and any other
                // result is shown through its toString.
                val drone = WaypointMissionDroneTypeOption.fromCamera(flightPlan.droneType)
                Text(
                    text = if (drone == WaypointMissionDroneTypeOption.MAVIC_3_SERIES) {
                        stringResource(id = ai.evtalix.aircontrol2.R.string.m3)
                    } else {
                        drone.toString()
                    },
                    color = Color.LightGray
                )
            }

            // Camera Model
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(1f)
            ) {
                Icon(
                    painter = painterResource(dji.v5.ux.R.drawable.uxsdk_ic_setting_camera_active),
                    contentDescription = "Drone Camera Icon",
                    tint = Color.LightGray
                )
                // The camera column shows the plan's droneType value directly through toString,
                // without a localized label.
                Text(
                    text = flightPlan.droneType.toString(),
                    color = Color.LightGray
                )
            }
        }
    }
}
