/*
 * Runs slider-driven actions with the given direction: Zoom goes to granular zoom, AdjustEV goes
 * to EV adjustment, and any other action gives null. The action and its result are then logged.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.models.drone.Adjustment
import ai.evtalix.aircontrol2.util.DroneError
import ai.evtalix.aircontrol2.util.LogHelper

suspend fun DJICameraManager.executeSlideActionBlock(action: CustomButtonAction, adjustment: Adjustment) {
    val e: DroneError? = when (action) {
        CustomButtonAction.Zoom -> granularAdjustZoom(adjustment)
        CustomButtonAction.AdjustEV -> adjustEv(adjustment)
        else -> null
    }
    LogHelper.logAction(action, e)
}
