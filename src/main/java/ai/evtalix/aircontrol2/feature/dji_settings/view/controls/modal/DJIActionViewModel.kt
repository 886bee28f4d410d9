/*
 * Forwards the action picked for a custom button to DJICustomButtonService, holding no state of
 * its own.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.controls.modal

import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButton
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService

import android.app.Application

import javax.inject.Inject

class DJIActionViewModel @Inject constructor(
    application: Application,
    private val djiCustomButtonService: DJICustomButtonService
    ): ObservableViewModel(application) {

    /**
     * The modal calls this only after the button name has parsed to a CustomButton, so type is
     * never a guessed value.
     */
    fun onActionSelected(type: CustomButton, action: CustomButtonAction) {
        djiCustomButtonService.updateButtonAction(type, action)
    }
}
