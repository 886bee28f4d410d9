package ai.evtalix.aircontrol2.feature.dji_settings

import ai.evtalix.aircontrol2.MainActivity
import ai.evtalix.aircontrol2.MainApplication
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.widgets.topbar.model.TopBarSetting
import ai.evtalix.aircontrol2.feature.pilot.PilotFragment
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.backend.StandInBackend
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.navigation.fragment.NavHostFragment
import dji.sdk.keyvalue.value.product.ProductType
import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource
import dji.v5.manager.SimulatedAircraft
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * J46: on the pilot screen, with the simulated aircraft connected, each top-bar entry opens its menu in the settings
 * drawer; the flight controller menu sets the home point on the aircraft; the RTK menu's custom network source asks for the LDM exemption, which the stand-in refuses, so the menu
 * shows no source chosen when opened again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SettingsMenusTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInBackend.start()
            TestAndroidKeyStore.install()
        }
    }

    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    private fun <T> await(ms: Long, value: () -> T?): T? {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return value()
    }

    @Test
    fun eachTopBarEntryOpensItsMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        host.navController.navigate(R.id.connectAircraftFragment)
        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        val pilot = await(15_000) { host.childFragmentManager.primaryNavigationFragment as? PilotFragment }!!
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
