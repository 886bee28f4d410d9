/*
 * Keeps the action assigned to each custom controller button in shared preferences and exposes the
 * buttons as three grouped state flows: C buttons, D-pad buttons and left/right side buttons.
 * updateButtonAction only writes the preference. The preference-change callback then reloads the
 * changed button and emits a new list for its group on an IO coroutine. Press, slide and
 * side-button callbacks from the DJI custom button manager look up the current action in these
 * lists and pass it to DJIManager. The flows are seeded from preferences by property initializers,
 * which run before the init block registers the listeners.
 */
package ai.evtalix.aircontrol2.services.dji_custom_buttons

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.dji_settings.model.ButtonEvent
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButton
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.feature.dji_settings.model.UiCustomButton
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.interfaces.CustomButtonListener
import ai.evtalix.aircontrol2.models.drone.Adjustment
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DJICustomButtonServiceImp(
    private val coroutineScope: CoroutineScope,
    private val djiManager: DJIManager,
    private val sharedPrefsHelper: SharedPreferencesHelper
) : DJICustomButtonService, SharedPreferences.OnSharedPreferenceChangeListener, CustomButtonListener {

    companion object {
        private const val TAG = "DJICustomButtonServiceI"
    }

    /**
     * Holds C1 to C4 in a fixed order. Updates replace entries in place, so the size and order of
     * the list never change after construction.
     */
    private val _cButtons: MutableStateFlow<List<UiCustomButton>> = MutableStateFlow(getAllCButtons())
    override val cButtons: StateFlow<List<UiCustomButton>> = _cButtons

    private val _dButtons: MutableStateFlow<List<UiCustomButton>> = MutableStateFlow(getAllDButtons())
    override val dButtons: StateFlow<List<UiCustomButton>> = _dButtons

    private val _lrButtons: MutableStateFlow<List<UiCustomButton>> = MutableStateFlow(getAllLRButtons())
    override val lrButtons: StateFlow<List<UiCustomButton>> = _lrButtons

    /**
     * Stays null until the first sendPhysicalButtonEvent call.
     */
    private val _physicalButtonEvent: MutableStateFlow<SingleEvent<ButtonEvent>?> = MutableStateFlow(null)
    override val physicalButtonEvent: StateFlow<SingleEvent<ButtonEvent>?> = _physicalButtonEvent

    /**
     * From here on, any preference change reaches onSharedPreferenceChanged. Values stored before
     * this point were already read by the flow initializers above.
     */
    init {
        sharedPrefsHelper.addListener(this)
        djiManager.customButtonManager.registerListener(this)
    }

    /**
     * Stores the action's enum name under the button's enum name as the key. The flows are updated
     * only indirectly, when the preference listener fires for that key.
     */
    override fun updateButtonAction(type: CustomButton, action: CustomButtonAction) {
        sharedPrefsHelper.saveObject(type.name, action.name)
    }

    /**
     * Routes the key to the group that holds that button. For example, key "L2" calls
     * updateLRButton(L2). A null key, or one that matches no button name, is ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            CustomButton.C1.name -> updateCButton(CustomButton.C1)
            CustomButton.C2.name -> updateCButton(CustomButton.C2)
            CustomButton.C3.name -> updateCButton(CustomButton.C3)
            CustomButton.C4.name -> updateCButton(CustomButton.C4)

            CustomButton.L1.name -> updateLRButton(CustomButton.L1)
            CustomButton.L2.name -> updateLRButton(CustomButton.L2)
            CustomButton.L3.name -> updateLRButton(CustomButton.L3)

            CustomButton.R1.name -> updateLRButton(CustomButton.R1)
            CustomButton.R2.name -> updateLRButton(CustomButton.R2)
            CustomButton.R3.name -> updateLRButton(CustomButton.R3)


            CustomButton.DPAD_CLICK.name -> updateDButton(CustomButton.DPAD_CLICK)
            CustomButton.UP.name -> updateDButton(CustomButton.UP)
            CustomButton.DN.name -> updateDButton(CustomButton.DN)
            CustomButton.R.name -> updateDButton(CustomButton.R)
            CustomButton.L.name -> updateDButton(CustomButton.L)
        }
    }

    /**
     * The order built here (C1, C2, C3, C4) is the order the UI list receives.
     */
    private fun getAllCButtons(): List<UiCustomButton> {
        val c1 = getButtonAction(CustomButton.C1)
        val c2 = getButtonAction(CustomButton.C2)
        val c3 = getButtonAction(CustomButton.C3)
        val c4 = getButtonAction(CustomButton.C4)
        return listOf(
            UiCustomButton(CustomButton.C1, c1),
            UiCustomButton(CustomButton.C2, c2),
            UiCustomButton(CustomButton.C3, c3),
            UiCustomButton(CustomButton.C4, c4)
        )
    }

    /**
     * Builds the list in the order UP, DN, L, R, DPAD_CLICK.
     */
    private fun getAllDButtons(): List<UiCustomButton> {
        val up = getButtonAction(CustomButton.UP)
        val dn = getButtonAction(CustomButton.DN)
        val ll = getButtonAction(CustomButton.L)
        val rr = getButtonAction(CustomButton.R)
        val c = getButtonAction(CustomButton.DPAD_CLICK)
        return listOf(
            UiCustomButton(CustomButton.UP, up),
            UiCustomButton(CustomButton.DN, dn),
            UiCustomButton(CustomButton.L, ll),
            UiCustomButton(CustomButton.R, rr),
            UiCustomButton(CustomButton.DPAD_CLICK, c)
        )
    }

    private fun getAllLRButtons(): List<UiCustomButton> {
        val l1 = getButtonAction(CustomButton.L1)
        val l2 = getButtonAction(CustomButton.L2)
        val l3 = getButtonAction(CustomButton.L3)
        val r1 = getButtonAction(CustomButton.R1)
        val r2 = getButtonAction(CustomButton.R2)
        val r3 = getButtonAction(CustomButton.R3)
        return listOf(
            UiCustomButton(CustomButton.L1, l1),
            UiCustomButton(CustomButton.L2, l2),
            UiCustomButton(CustomButton.L3, l3),
            UiCustomButton(CustomButton.R1, r1),
            UiCustomButton(CustomButton.R2, r2),
            UiCustomButton(CustomButton.R3, r3)
        )
    }

    /**
     * Rereads the stored action, copies the current list and swaps in the entry of the same type.
     * For example, C3 replaces index 2. If the type is not in the C group, the index is -1 and
     * nothing is emitted.
     */
    private fun updateCButton(type: CustomButton) {
        coroutineScope.launch(Dispatchers.IO) {
            val action = getButtonAction(type)
            val buttons = _cButtons.value.toMutableList()
            val index = buttons.indexOfFirst { it.type == type }
            if(index == -1) {
                return@launch
            }
            buttons[index] = UiCustomButton(type, action)
            _cButtons.emit(buttons)
        }
    }

    /**
     * Follows the same read, replace and emit steps as updateCButton, applied to the D-pad list.
     */
    private fun updateDButton(type: CustomButton) {
        coroutineScope.launch(Dispatchers.IO) {
            val action = getButtonAction(type)
            val buttons = _dButtons.value.toMutableList()
            val index = buttons.indexOfFirst { it.type == type }
            if(index == -1) {
                return@launch
            }
            buttons[index] = UiCustomButton(type, action)
            _dButtons.emit(buttons)
        }
    }

    /**
     * Follows the same steps for the left/right list. Both the L and the R keys are routed here.
     */
    private fun updateLRButton(type: CustomButton) {
        coroutineScope.launch(Dispatchers.IO) {
            val action = getButtonAction(type)
            val buttons = _lrButtons.value.toMutableList()
            val index = buttons.indexOfFirst { it.type == type }
            if(index == -1) {
                return@launch
            }
            buttons[index] = UiCustomButton(type, action)
            _lrButtons.emit(buttons)
        }
    }

    /**
     * Returns Undefined when nothing is stored under the button's name.
     */
    private fun getButtonAction(type: CustomButton): CustomButtonAction {
        return sharedPrefsHelper.getObject(
           type.name,
           CustomButtonAction.Undefined,
            CustomButtonAction::class.java
        )
    }

    /**
     * Joins the C and D-pad lists so a press on either kind of button resolves to its action.
     * Types in neither list, such as L1, return without doing anything.
     */
    override fun onClicked(type: CustomButton) {
        val buttons = _cButtons.value + _dButtons.value
        val button = buttons.firstOrNull { it.type == type } ?: return
        djiManager.executeAction(button.action)
    }

    /**
     * Uses the action assigned to C4 for every slide event and passes the adjustment along with
     * it.
     */
    override fun onSlide(adjustment: Adjustment) {
        val button = cButtons.value.firstOrNull { it.type == CustomButton.C4 } ?: return
        djiManager.executeSlideAction(button.action, adjustment)
    }

    /**
     * Searches only the left/right list, so C or D-pad types passed here are ignored.
     */
    override fun onSideButtonsPressed(type: CustomButton) {
        val button = _lrButtons.value.firstOrNull { it.type == type } ?: return
        djiManager.executeAction(button.action)
    }

    /**
     * Each call replaces the current value with a new SingleEvent that wraps the button event.
     */
    override fun sendPhysicalButtonEvent(button: ButtonEvent) {
        _physicalButtonEvent.value = SingleEvent(button)
    }
}
