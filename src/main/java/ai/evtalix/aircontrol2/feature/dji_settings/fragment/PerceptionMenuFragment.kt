/*
 * Keeps the vision positioning switch of the perception page in step with PerceptionManager. When
 * the view is created, it asks the manager once for the current value and checks the switch from
 * the answer. A flip is sent straight back through the manager. Both callbacks change the switch
 * only on the UI thread, and onViewCreated assigns the switch field before registering the click
 * listener or the read.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.fragment

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.ui.MenuFragment
import ai.evtalix.aircontrol2.util.ext.createToast
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.perception.PerceptionManager
import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.StringUtils
import dji.v5.utils.common.ThreadUtil

/**
 * The perception (obstacle avoidance) page of the settings panel: the aircraft's vision positioning
 * switch. It shows the aircraft's value when the page opens; a flip is sent to the aircraft, and a
 * refused one is toasted and turned back.
 */
class PerceptionMenuFragment : MenuFragment() {
    private lateinit var switch: SwitchMaterial

    /**
     * The layout must hold a TextView with id title and a SwitchMaterial with id djiSwitch.
     * onViewCreated looks both up.
     */
    override fun getLayoutId(): Int = R.layout.item_dji_switch

    override fun getPreferencesTitle(): String =
        StringUtils.getResStr(ContextUtil.getContext(), dji.v5.ux.R.string.uxsdk_setting_menu_title_perception)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title).setText(R.string.vision_positioning)
        switch = view.findViewById(R.id.djiSwitch)
        // The click listener runs after the switch has toggled, so isChecked is already the wanted
        // value. For example, it is true right after the user turns the switch on.
        switch.setOnClickListener { setVisionPositioning(switch.isChecked) }
        PerceptionManager.getInstance().getVisionPositioningEnabled(object :
            CommonCallbacks.CompletionCallbackWithParam<Boolean> {
            override fun onSuccess(enabled: Boolean?) {
                // A null answer counts as off.
                ThreadUtil.runOnUiThread { switch.isChecked = enabled == true }
            }

            // A failed read leaves the switch in its layout state.
            override fun onFailure(error: IDJIError) {}
        })
    }

    private fun setVisionPositioning(enabled: Boolean) {
        PerceptionManager.getInstance().setVisionPositioningEnabled(enabled, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {}

            override fun onFailure(error: IDJIError) {
                ThreadUtil.runOnUiThread {
                    // Undo the flip: when a request to enable is refused, the switch goes back to
                    // unchecked.
                    switch.isChecked = !enabled
                    // The message follows the refused request. Enabling picks the enable failure
                    // text, and disabling picks the disable one.
                    switch.context.createToast(switch.context.getString(
                        if (enabled) R.string.vision_positioning_enabled_failure else R.string.vision_positioning_disabled_failure))
                }
            }
        })
    }
}
