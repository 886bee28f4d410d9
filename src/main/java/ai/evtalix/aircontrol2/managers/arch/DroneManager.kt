/*
 * Abstract base for managers that must handle custom button actions and turn string resources into
 * DroneError values.
 */
package ai.evtalix.aircontrol2.managers.arch

import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.util.DroneError
import android.content.Context

abstract class DroneManager(private val context: Context): CustomActionListener {

    companion object {
        private const val TAG = "DroneManager"
    }

    /**
     * The message is resolved through the Context held from construction.
     */
    fun getDroneError(stringId: Int) = DroneError(context.getString(stringId))
}
