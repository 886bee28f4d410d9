/*
 * Callback contract with separate entry points for a custom button click and a slide adjustment.
 */
package ai.evtalix.aircontrol2.managers.interfaces

import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButton
import ai.evtalix.aircontrol2.models.drone.Adjustment

interface CustomButtonListener {
    fun onClicked(type: CustomButton)
    fun onSlide(adjustment: Adjustment)
}
