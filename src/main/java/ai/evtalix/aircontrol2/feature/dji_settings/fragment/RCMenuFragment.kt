/*
 * Lists the RC settings pages in a RecyclerView and opens the chosen one in the settings panel
 * container through MenuFragment.addFragment. The row order is the order of the list given to
 * NestedSettingsAdapter, and the click handler maps each setting to its page.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.fragment

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentDjiControllerSettingsBinding
import ai.evtalix.aircontrol2.feature.dji_settings.adapters.NestedSettingsAdapter
import ai.evtalix.aircontrol2.feature.dji_settings.model.DJISetting
import ai.evtalix.aircontrol2.feature.dji_settings.ui.MenuFragment
import ai.evtalix.aircontrol2.feature.dji_settings.view.controls.customize_buttons.CustomizeButtonsFragment
import ai.evtalix.aircontrol2.feature.dji_settings.view.joystick.JoystickModeFragment
import android.os.Bundle
import android.view.View
import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.StringUtils

/**
 * The RC page of the settings panel: one row per RC settings page (stick mode, RC buttons). A row
 * opens its page in the panel; back returns here.
 */
class RCMenuFragment : MenuFragment() {
    /**
     * The layout must hold the recyclerView that FragmentDjiControllerSettingsBinding binds.
     */
    override fun getLayoutId(): Int = R.layout.fragment_dji_controller_settings

    override fun getPreferencesTitle(): String =
        StringUtils.getResStr(ContextUtil.getContext(), DJISetting.Controller.name)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows appear in this order: stick mode first, then RC buttons.
        val adapter = NestedSettingsAdapter(listOf(DJISetting.JoystickMode, DJISetting.CustomizeRCButtons))
        // Any setting other than CustomizeRCButtons opens JoystickModeFragment, which with these
        // two rows means the stick mode row. When allowBack is false, the replace is not put on
        // the back stack, so back cannot return to this list.
        adapter.onItemClicked = { setting ->
            val page = if (setting == DJISetting.CustomizeRCButtons) CustomizeButtonsFragment() else JoystickModeFragment()
            addFragment(parentFragmentManager, page, setting.allowBack)
        }
        FragmentDjiControllerSettingsBinding.bind(view).recyclerView.adapter = adapter
    }
}
