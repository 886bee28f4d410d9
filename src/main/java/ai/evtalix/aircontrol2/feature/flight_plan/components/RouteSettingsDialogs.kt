package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

// Parts of the two dialogs of WaypointRouteSettingsMenuView, drawn from
// WaypointRouteSettingsMenuViewSingletons.

/** The waypoint type dialog has no button; it closes on a tap outside. */
@Composable
internal fun WaypointTypeDialogConfirm() {
    WaypointRouteSettingsMenuViewSingletons.emptyConfirm()
}

/** The picture that explains the waypoint travel types. */
@Composable
internal fun WaypointTypeDialogText() {
    WaypointRouteSettingsMenuViewSingletons.waypointTravelTypesImage()
}

/** Keeps climb-to-start on and closes the dialog. */
@Composable
internal fun ClimbToStartConfirmButton(showDialog: MutableState<Boolean>) {
    Button(
        onClick = HideClimbToStartDialog(showDialog),
        colors = ButtonDefaults.buttonColors(Color.Transparent),
        content = WaypointRouteSettingsMenuViewSingletons.climbToStartEnableLabel
    )
}

/** Turns climb-to-start back off, which also closes the dialog. */
@Composable
internal fun ClimbToStartDismissButton(
    listener: IWaypointRouteSettingsListener,
    showDialog: MutableState<Boolean>
) {
    val toggle = ClimbToStartToggle(listener, showDialog)
    Button(
        onClick = { toggle(false) },
        colors = ButtonDefaults.buttonColors(Color.Transparent),
        content = WaypointRouteSettingsMenuViewSingletons.cancelLabel
    )
}

/** The warning about the climb to the first waypoint. */
@Composable
internal fun ClimbToStartDialogText() {
    WaypointRouteSettingsMenuViewSingletons.climbToStartWarning()
}
