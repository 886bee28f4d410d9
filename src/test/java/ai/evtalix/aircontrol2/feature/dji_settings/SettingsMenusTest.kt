package ai.evtalix.aircontrol2.feature.dji_settings

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.widgets.topbar.model.TopBarSetting
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource
import dji.v5.manager.SimulatedAircraft
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * J46: on the pilot screen, with the simulated aircraft connected, each top-bar entry opens its menu in the settings
 * drawer; the flight controller menu sets the home point on the aircraft; the RTK menu's custom network source asks for the LDM exemption, which the stand-in refuses, so the menu
 * shows no source chosen when opened again.
 */
class SettingsMenusTest : FromTheStart() {
    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    @Test
    fun eachTopBarEntryOpensItsMenu() {
        val pilot = connectToPilot()
        val topBar = pilot.requireView().findViewById<View>(R.id.panel_top_bar)
        fun open(setting: TopBarSetting): View? {
            topBar.findViewWithTag<View>(setting.menuTag).performClick()
            return await(2_000) { pilot.childFragmentManager.findFragmentByTag(setting.menuTag)?.view }
        }

        // The obstacle avoidance and RC menus are UX SDK pages not in the tree (README).
        TopBarSetting.values().filter { it != TopBarSetting.OBSTACLE_AVOIDANCE && it != TopBarSetting.RC }
            .forEach { assertNotNull(it.name, open(it)) }

        // The flight controller menu's home point button sets the home point on the aircraft.
        open(TopBarSetting.FLIGHT_CONTROLLER)!!.findViewById<View>(R.id.setting_menu_flyc_homepoint_now).performClick()
        assertEquals("Home point set to aircraft location", await(5_000) { ShadowToast.getTextOfLatestToast() })

        val rtk = open(TopBarSetting.RTK)!!
        rtk.findViewWithTag<RadioButton>(RTKReferenceStationSource.CUSTOM_NETWORK_SERVICE).performClick()
        open(TopBarSetting.BATTERY)
        val reopened = open(TopBarSetting.RTK)!!
        assertTrue(reopened !== rtk)
        assertEquals(View.NO_ID, reopened.findViewById<RadioGroup>(R.id.rtkTypeGroup).checkedRadioButtonId)
    }
}
