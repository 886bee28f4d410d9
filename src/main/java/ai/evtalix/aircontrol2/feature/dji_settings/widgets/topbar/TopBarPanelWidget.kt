/*
 * Builds its children once in init, in a horizontal row from left to right: the status text, one
 * text entry per TopBarSetting constant, then the settings icon. All entry taps share a single
 * listener that is set afterwards.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.widgets.topbar

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.widgets.setting.SettingWidget
import ai.evtalix.aircontrol2.feature.dji_settings.widgets.topbar.model.SettingIconClickedListener
import ai.evtalix.aircontrol2.feature.dji_settings.widgets.topbar.model.TopBarSetting
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The pilot screen's top bar: the system status entry, one entry per TopBarSetting that opens its
 * settings menu, and the settings icon.
 */
class TopBarPanelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Always built here despite the nullable type. It shows a fixed string resource.
     */
    val systemStatusWidget: TextView? = TextView(context).apply { setText(R.string.top_bar_system_status) }

    val settingWidget: SettingWidget? = SettingWidget(context)

    private var settingClickListener: SettingIconClickedListener? = null

    init {
        orientation = HORIZONTAL
        addView(systemStatusWidget)
        // One entry per constant, in declaration order. The entry's tag holds the setting's menu
        // tag.
        TopBarSetting.values().forEach { setting ->
            addView(TextView(context).apply {
                text = setting.name
                tag = setting.menuTag
                // The listener is read at tap time, so taps before setSettingClickListener do
                // nothing. A later call replaces the listener for every entry.
                setOnClickListener { settingClickListener?.onSettingClick(setting) }
            })
        }
        // Added last, so the settings icon sits at the end of the row.
        addView(settingWidget)
    }

    fun setSettingClickListener(listener: SettingIconClickedListener) {
        settingClickListener = listener
    }
}
