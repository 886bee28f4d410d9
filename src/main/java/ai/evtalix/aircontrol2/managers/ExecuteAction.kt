/*
 * Maps a tapped custom button action to the matching DJICameraManager operation, suspends until
 * that operation returns its DroneError, and logs the action with that error. Increment and
 * Decrement pick the direction for the shared EV and zoom operations.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.models.drone.Adjustment
import ai.evtalix.aircontrol2.util.DroneError
import ai.evtalix.aircontrol2.util.LogHelper

suspend fun DJICameraManager.executeActionBlock(action: CustomButtonAction) {
    // Stays null for actions that match no branch, and those actions are still passed to logAction
    // with a null error.
    var e: DroneError? = null
    when (action) {
        CustomButtonAction.IncreaseEV -> e = adjustEv(Adjustment.Increment)
        CustomButtonAction.DecreaseEV -> e = adjustEv(Adjustment.Decrement)
        CustomButtonAction.ZoomIn -> e = adjustZoom(Adjustment.Increment)
        CustomButtonAction.ZoomOut -> e = adjustZoom(Adjustment.Decrement)
        CustomButtonAction.CameraCenterMetering -> e = centerMetering()
        CustomButtonAction.CenterAutoFocus -> e = centerAutoFocus()
        CustomButtonAction.AELock -> e = toggleAELock()
        CustomButtonAction.AMFocus -> e = toggleFocus()
        CustomButtonAction.InfraredModes -> e = switchThermalModes()
        CustomButtonAction.WideZoomToggle -> e = toggleWideZoomCamera()
        CustomButtonAction.ThermalPalettes -> e = cycleThermalPalette()
        CustomButtonAction.InfraredVisibleLight -> e = toggleIRCurrentCamera()
        else -> { }
    }
    // Runs after whichever branch was taken, so matched and unmatched actions are logged the same
    // way.
    LogHelper.logAction(action, e)
}
