/*
 * Builds UnitSettingsViewModel over DJIUnitSettingsImp, picks Imperial for Units, and checks the
 * choice in the list, in the UX SDK's GlobalPreferencesManager, and in a second view model built
 * afresh. Updates arrive asynchronously, so each check goes through waitFor. The @Before step runs
 * first, so key storage and the global preferences exist before a unit is written.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings

import ai.evtalix.aircontrol2.feature.dji_settings.model.UnitSetting
import ai.evtalix.aircontrol2.feature.dji_settings.model.UnitSettingGroup
import ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings.adapters.UnitSettingsViewModel
import ai.evtalix.aircontrol2.services.dji_unit_settings.DJIUnitSettingsImp
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import dji.v5.ux.core.communication.DefaultGlobalPreferences
import dji.v5.ux.core.communication.GlobalPreferencesManager
import dji.v5.ux.core.util.UnitConversionUtil.SpeedMetricUnitType
import dji.v5.ux.core.util.UnitConversionUtil.UnitType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Unit settings: a unit chosen in the list reaches the UX SDK's unit preferences, shows in the list and is still chosen after reopening. */
@RunWith(RobolectricTestRunner::class)
class UnitSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shared by both settings services; Dispatchers.Default runs their work off the test thread,
     * which is why results are polled.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    @Before
    fun keyStore() {
        TestAndroidKeyStore.install()
        // as MainActivity does at start, so the UX SDK's preferences are this app's before a unit is saved
        GlobalPreferencesManager.initialize(DefaultGlobalPreferences(app))
    }

    /**
     * Polls for up to 5 s, running queued main-looper tasks and sleeping 10 ms between tries, then
     * asserts once more so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * Null while the list is empty or has no row for group.
     */
    private fun unitOf(viewModel: UnitSettingsViewModel, group: UnitSettingGroup) =
        viewModel.unitList.value.firstOrNull { it.setting == group }?.unit

    @Test
    fun chosenSpeedUnitReachesTheUxSdkAndIsKeptAfterReopening() {
        val viewModel = UnitSettingsViewModel(app, DJIUnitSettingsImp(app, scope, SharedPreferencesHelper(app)))
        // With fresh preferences Units starts at MetricMps; waiting for it also makes sure the
        // list has loaded before the update.
        waitFor { unitOf(viewModel, UnitSettingGroup.Units) == UnitSetting.MetricMps }

        viewModel.updateSetting(UnitSettingGroup.Units, UnitSetting.Imperial)
        waitFor { unitOf(viewModel, UnitSettingGroup.Units) == UnitSetting.Imperial }
        waitFor {
            GlobalPreferencesManager.getInstance().speedUnitType == SpeedMetricUnitType.MILES_PER_HOUR &&
                GlobalPreferencesManager.getInstance().unitType == UnitType.IMPERIAL
        }

        // A new view model and service can only show what was persisted, so Imperial here proves
        // it was stored; the untouched TemperatureUnits stays Celsius.
        val reopened = UnitSettingsViewModel(app, DJIUnitSettingsImp(app, scope, SharedPreferencesHelper(app)))
        waitFor { unitOf(reopened, UnitSettingGroup.Units) == UnitSetting.Imperial }
        assertEquals(UnitSetting.Celsius, unitOf(reopened, UnitSettingGroup.TemperatureUnits))
    }
}
