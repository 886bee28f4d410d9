/*
 * Exercises AutoRTHWidgetModel, built on the DJISDKModel and keyed-store singletons, against
 * SimulatedAircraft. While disconnected, toggling low-battery RTH fails with RxError. Once
 * connected with the key seeded true, the toggle completes and leaves false on the aircraft and in
 * the model.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.widgets.rth

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.common.error.RxError
import dji.v5.manager.KeyManager
import dji.v5.manager.SimulatedAircraft
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoRTHWidgetModelTest {
    private val lowBatteryRthKey = KeyTools.createKey(FlightControllerKey.KeyLowBatteryRTHEnabled)

    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    @Test
    fun togglesLowBatteryRthOnTheAircraftOnceConnected() {
        val model = AutoRTHWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
        // setup comes before any read of productConnection or getAutoRth; cleanup releases the
        // model at the end.
        model.setup()

        // No aircraft yet: the write is refused and the model still shows the setting off.
        model.toggleAutoRth().test().assertError(RxError::class.java)
        assertEquals(false, model.productConnection.blockingFirst())

        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        // Seeds the aircraft's value so the toggle has a known result: true becomes false.
        SimulatedAircraft.update(lowBatteryRthKey, true)
        assertEquals(true, model.productConnection.blockingFirst())
        assertEquals(true, model.getAutoRth().blockingFirst())

        // test() subscribes to the returned completable, so the write happens here and must
        // complete without error.
        model.toggleAutoRth().test().assertComplete()
        assertEquals(false, KeyManager.getInstance().getValue(lowBatteryRthKey))
        assertEquals(false, model.getAutoRth().blockingFirst())
        model.cleanup()
    }
}
