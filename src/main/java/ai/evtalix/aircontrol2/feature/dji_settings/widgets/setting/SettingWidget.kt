package ai.evtalix.aircontrol2.feature.dji_settings.widgets.setting

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The settings icon of the pilot screen's top bar; a tap runs the listener (the pilot screen opens
 * its settings drawer).
 */
class SettingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setImageResource(android.R.drawable.ic_menu_manage)
    }

    fun setListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
