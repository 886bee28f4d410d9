/*
 * Checks that an ISO picked in CameraSetValueWidgetModel is written to the simulated aircraft's
 * zoom lens and read back through the model's iso stream. The model is pointed at the main
 * component's zoom lens before setup, matching isoKey, and cleaned up at the end. The aircraft is
 * disconnected after each test.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_set_value

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraISO
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.product.ProductType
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
class CameraSetValueWidgetModelTest {
    /**
     * This uses the same component and lens that are passed to updateCameraSource, so polling this
     * key sees the model's write.
     */
    private val isoKey = KeyTools.createCameraKey(
        CameraKey.KeyISO, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM
    )

    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    @Test
    fun pickedIsoReachesTheAircraftAndShowsBack() {
        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        val model = CameraSetValueWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
        model.updateCameraSource(ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM)
        model.setup()

        // The pick is written once the 200 ms debounce has passed.
        model.updateValue(CameraISO.ISO_800)
        // The loop polls every 20 ms for up to 5 s. If the value never arrives, the assertion
        // below reports the last value read.
        val deadline = System.currentTimeMillis() + 5_000
        while (KeyManager.getInstance().getValue(isoKey) != CameraISO.ISO_800 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }

        assertEquals(CameraISO.ISO_800, KeyManager.getInstance().getValue(isoKey))
        // blockingFirst takes the iso stream's first value, which must already be ISO 800.
        assertEquals(CameraISO.ISO_800, model.iso.blockingFirst())
        model.cleanup()
    }
}
