package ai.evtalix.aircontrol2.feature.dji_settings.widgets.setting

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.MegaphoneSettingsFragment
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager

/**
 * The settings drawer of the pilot screen. It shows one settings menu fragment at a time, chosen
 * by its tag (TopBarSetting.menuTag, the menu fragment's class name in dji_settings.fragment), in its
 * settings_fragment_container, where MenuFragment.addFragment opens a menu's deeper pages. The pilot
 * screen's megaphone button names its page "MegaphoneFragment", which is MegaphoneSettingsFragment.
 */
class SettingPanelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var fragmentManager: FragmentManager? = null

    /** Binds the panel to the fragment manager that hosts its menus. */
    fun showWidgets(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    /** Shows the menu fragment with the given tag, creating it on first use. */
    fun setCurrentItem(tag: String) {
        val fm = fragmentManager ?: return
        val fragment = fm.findFragmentByTag(tag) ?: fm.fragmentFactory.instantiate(
            context.classLoader,
            if (tag == "MegaphoneFragment") MegaphoneSettingsFragment::class.java.name
            else "ai.evtalix.aircontrol2.feature.dji_settings.fragment.$tag"
        )
        fm.beginTransaction().replace(R.id.settings_fragment_container, fragment, tag).commit()
    }
}
