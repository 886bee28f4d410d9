/*
 * Drives a ThermalPopoverViewWidget against the simulated aircraft. Each case connects a Mavic 3
 * Enterprise, writes camera key values for the thermal lens of one camera index, then builds the
 * widget pointed at that index and reads its views. The values are written before popover() is
 * called, because that call builds, attaches and idles the widget, and the assertions read it
 * straight after.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.thermal_popover.ThermalPopoverViewWidget
import android.app.Activity
import android.os.Looper
import android.widget.Switch
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.SimulatedAircraft
import dji.v5.ux.core.communication.DefaultGlobalPreferences
import dji.v5.ux.core.communication.GlobalPreferencesManager
import dji.v5.ux.core.ui.RangeSeekBar
import dji.v5.ux.core.util.UnitConversionUtil.TemperatureUnitType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Thermal popover: the isotherm switch and range show the thermal camera the popover is pointed at, in the chosen unit. */
@RunWith(RobolectricTestRunner::class)
class ThermalPopoverTest {
    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    /**
     * The index given here is the same one later passed to popover(), so the widget reads the key
     * that was just written.
     */
    private fun <T> set(key: DJIKeyInfo<T>, index: ComponentIndexType, value: T) =
        SimulatedAircraft.update(KeyTools.createCameraKey(key, index, CameraLensType.CAMERA_LENS_THERMAL), value)

    private fun popover(index: ComponentIndexType): ThermalPopoverViewWidget {
        // setup() takes the activity through create, start and resume, so setContentView attaches
        // the widget to a live window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Initialized before the widget is built, since the widget follows its temperature unit.
        GlobalPreferencesManager.initialize(DefaultGlobalPreferences(activity))
        return ThermalPopoverViewWidget(activity).also {
            it.updateCameraSource(index, CameraLensType.CAMERA_LENS_THERMAL)
            activity.setContentView(it)
            // Runs the work queued on the main looper, so the views show the key values before the
            // caller reads them.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun isothermSwitchShowsTheCameraThePopoverIsPointedAt() {
        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        set(CameraKey.KeyThermalIsothermEnabled, ComponentIndexType.UP, true)
        assertTrue(popover(ComponentIndexType.UP).findViewById<Switch>(R.id.isotherm_switch).isChecked)
    }

    @Test
    fun isothermRangeShowsBothThumbsInFahrenheit() {
        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        set(CameraKey.KeyThermalIsothermLowerValue, ComponentIndexType.LEFT_OR_MAIN, 301)
        set(CameraKey.KeyThermalIsothermUpperValue, ComponentIndexType.LEFT_OR_MAIN, 401)
        val bar = popover(ComponentIndexType.LEFT_OR_MAIN).findViewById<RangeSeekBar>(R.id.seekbar_isotherm)
        // In the default unit the bar shows the stored values unchanged.
        assertEquals(301 to 401, bar.leftValue to bar.rightValue)

        GlobalPreferencesManager.getInstance().temperatureUnitType = TemperatureUnitType.FAHRENHEIT
        // Lets the widget react to the unit change before the bar is read again.
        shadowOf(Looper.getMainLooper()).idle()
        // 301 and 401 through F = C × 9/5 + 32 give 573.8 and 753.8. The bar is expected to show
        // 573 and 753, with the fraction dropped.
        assertEquals(573 to 753, bar.leftValue to bar.rightValue)
    }
}
