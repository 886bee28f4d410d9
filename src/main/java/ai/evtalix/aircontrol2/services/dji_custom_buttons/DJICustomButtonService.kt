package ai.evtalix.aircontrol2.services.dji_custom_buttons

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.dji_settings.model.ButtonEvent
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButton
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.feature.dji_settings.model.UiCustomButton
import kotlinx.coroutines.flow.StateFlow

interface DJICustomButtonService {

    /**
     * Each of these flows holds the current list of custom buttons for its own group, with the
     * group named by the property.
     */
    val cButtons: StateFlow<List<UiCustomButton>>
    val dButtons: StateFlow<List<UiCustomButton>>
    val lrButtons: StateFlow<List<UiCustomButton>>

    /**
     *  This flow provides access to the [ButtonEvent]s of physical buttons.
     */
    val physicalButtonEvent: StateFlow<SingleEvent<ButtonEvent>?>

    /**
     *  Indicates that one of the side buttons was pressed.  The button pressed is encoded in the
     *  [CustomButton] passed to this method.
     */
    fun onSideButtonsPressed(type: CustomButton)

    /**
     *  Sends a [ButtonEvent] to signal that a physical button was pressed.
     */
    fun sendPhysicalButtonEvent(button: ButtonEvent)

    /**
     * Updates the [CustomButtonAction] of an individual custom button.
     * */
    fun updateButtonAction(type: CustomButton, action: CustomButtonAction)

}
