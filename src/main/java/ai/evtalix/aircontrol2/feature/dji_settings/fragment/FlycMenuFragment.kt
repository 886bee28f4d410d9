/*
 * Turns a home point choice on the Flyc settings page into a flight control request. Once the view
 * exists, the page fetches the flight control manager of DJIManager through the application's Hilt
 * entry point and registers a listener on the layout's HomePointWidget. The widget reports an
 * option, and the listener starts the matching home point update.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.fragment

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_capture.model.DJIManagerEntryPoint
import ai.evtalix.aircontrol2.ui.widgets.dji.homepoint.HomePointWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.homepoint.model.HomePointOption
import ai.evtalix.aircontrol2.ui.widgets.dji.homepoint.model.HomePointUpdateListener
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.StringUtils

/**
 * The flight controller page of the settings panel: the home point and the sensors state.
 */
@AndroidEntryPoint
class FlycMenuFragment : Hilt_FlycMenuFragment() {
    /**
     * The layout must hold a HomePointWidget with id homepointWidget, because onViewCreated looks
     * it up.
     */
    override fun getLayoutId(): Int = R.layout.evtalix_uxsdk_setting_menu_layout

    override fun getPreferencesTitle(): String =
        StringUtils.getResStr(ContextUtil.getContext(), dji.v5.ux.R.string.uxsdk_setting_menu_title_flyc)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up from the application component each time the view is created, not injected
        // into a field.
        val flightControl = EntryPointAccessors.fromApplication(requireContext(), DJIManagerEntryPoint::class.java)
            .djiManager().flightControlManager
        view.findViewById<HomePointWidget>(R.id.homepointWidget).setHomePointUpdateListener(object : HomePointUpdateListener {
            // This is a when expression with no else, so these two are all the values
            // HomePointOption has. A new value must be mapped here before the code compiles.
            override fun onUpdate(option: HomePointOption) = when (option) {
                HomePointOption.AIRCRAFT -> flightControl.updateHomePointToDroneLocationAsync()
                HomePointOption.RC -> flightControl.updateHomePointToRcLocationAsync()
            }
        })
    }
}
