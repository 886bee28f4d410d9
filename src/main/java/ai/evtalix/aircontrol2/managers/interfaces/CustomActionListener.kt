/*
 * Callback contract for passing a chosen custom button action to whatever executes it.
 */
package ai.evtalix.aircontrol2.managers.interfaces

import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction

interface CustomActionListener {
    fun executeAction(action: CustomButtonAction)
}
