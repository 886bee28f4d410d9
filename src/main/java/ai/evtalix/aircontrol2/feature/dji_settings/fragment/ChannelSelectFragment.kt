package ai.evtalix.aircontrol2.feature.dji_settings.fragment

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.ui.MenuFragment
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.airlink.ChannelSelectionMode
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.StringUtils
import dji.v5.utils.common.ThreadUtil

/**
 * The transmission channel page that the HD menu opens in the settings panel from its channel row:
 * the aircraft's channel selection, auto or manual. It shows the aircraft's setting and follows it;
 * a pick is set on the aircraft, and a refused one shows the aircraft's setting again.
 */
class ChannelSelectFragment : MenuFragment() {
    private val key = KeyTools.createKey(AirLinkKey.KeyChannelSelectionMode)
    private lateinit var group: RadioGroup

    override fun getLayoutId(): Int = R.layout.fragment_channel_select

    override fun getPreferencesTitle(): String =
        StringUtils.getResStr(ContextUtil.getContext(), R.string.hd_menu_channel_select)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        group = view.findViewById(R.id.channel_selection_group)
        view.findViewById<View>(R.id.channel_selection_auto).setOnClickListener { select(ChannelSelectionMode.AUTO) }
        view.findViewById<View>(R.id.channel_selection_manual).setOnClickListener { select(ChannelSelectionMode.MANUAL) }
        KeyManager.getInstance().listen(key, this, true) { _, mode -> show(mode) }
    }

    override fun onDestroyView() {
        KeyManager.getInstance().cancelListen(this)
        super.onDestroyView()
    }

    private fun show(mode: ChannelSelectionMode?) = ThreadUtil.runOnUiThread {
        when (mode) {
            ChannelSelectionMode.AUTO -> group.check(R.id.channel_selection_auto)
            ChannelSelectionMode.MANUAL -> group.check(R.id.channel_selection_manual)
            else -> group.clearCheck()
        }
    }

    private fun select(mode: ChannelSelectionMode) {
        KeyManager.getInstance().setValue(key, mode, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {}

            override fun onFailure(error: IDJIError) = show(KeyManager.getInstance().getValue(key))
        })
    }
}
