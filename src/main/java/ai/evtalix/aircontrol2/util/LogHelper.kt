package ai.evtalix.aircontrol2.util

import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import android.util.Log

object LogHelper {

    private const val TAG = "CustomButtonAction"

    /**
     * Logs the outcome of a custom button action: a null error means it ran (or had nothing to do).
     */
    fun logAction(action: CustomButtonAction, error: DroneError?) {
        if (error == null) {
            Log.d(TAG, "${action.name}: success")
        } else {
            Log.e(TAG, "${action.name}: ${error.message}")
        }
    }
}
