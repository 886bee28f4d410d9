/*
 * Settings page for RTK that inflates the RTK layout, finds the RTK widget in it and attaches two
 * listeners. When the widget asks for the connect view, one listener adds an
 * RTKConnectionFragment. When the reference station source changes, the other listener asks the
 * view model, scoped to this fragment by viewModels(), to add or remove the RTK exemption.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.fragment

import ai.evtalix.aircontrol2.feature.dji_settings.ui.MenuFragment
import ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection.RTKConnectionFragment
import ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection.RTKTypeListener
import ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection.RTKWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection.RtkMenuViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource
import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.StringUtils
import dji.v5.ux.R
import dji.v5.ux.accessory.RTKSatelliteStatusWidget

@AndroidEntryPoint
class RtkMenuFragment : Hilt_RtkMenuFragment() {

    private val viewModel: RtkMenuViewModel by viewModels()
    /**
     * This stays null if the layout has no rtk_widget, and the safe calls below then skip both
     * listeners.
     */
    private var rtkWidget: RTKWidget? = null

    override fun getLayoutId(): Int {
        return R.layout.uxsdk_fragemnt_setting_ui_rtk_layout
    }

    override fun getPreferencesTitle(): String {
        return StringUtils.getResStr(ContextUtil.getContext(), R.string.uxsdk_setting_menu_title_rtk)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // layoutId is Kotlin property access to getLayoutId(), so the layout returned above is the
        // one inflated here.
        val view: View = inflater.inflate(layoutId, container, false)
        rtkWidget = view.findViewById(R.id.rtk_widget)
        rtkWidget?.setRTKConnectListener(object : RTKSatelliteStatusWidget.RTKStationListener {
            override fun showConnectView() {
                val rtkConnectionFragment = RTKConnectionFragment()
                addFragment(fragmentManager, rtkConnectionFragment, true)
            }
        })

        rtkWidget?.setRtkTypeListener(object : RTKTypeListener {
            override fun onChange(source: RTKReferenceStationSource) {
                // Only the custom network service source adds the exemption; every other source
                // removes it.
                if (source == RTKReferenceStationSource.CUSTOM_NETWORK_SERVICE) {
                    viewModel.addRTKExemption()
                } else {
                    viewModel.removeRTKExemption()
                }
            }
        })

        return view
    }
}
