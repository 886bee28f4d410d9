/*
 * Tracks which camera index and lens the link-zoom key refers to. It binds that key to a Boolean
 * processor during setup, and it writes the same key through the SDK model. Changing the source
 * updates both fields, publishes the new lens, then calls restart so the binding can follow the
 * new index and lens.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.link_zoom

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class LinkZoomWidgetModel(
    val model: DJISDKModel,
    store: ObservableInMemoryKeyedStore
) : WidgetModel(model, store), ICameraIndex
{

    // Defaults to the main camera and zoom lens until updateCameraSource is called.
    private var cameraIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN
    private var lensType: CameraLensType = CameraLensType.CAMERA_LENS_ZOOM

    // Created with the default zoom lens, so the widget starts out invisible until a thermal
    // source is published.
    private val cameraLensProcessor: DataProcessor<CameraLensType> = DataProcessor.create(lensType)
    // Public so the widget can read its current value to compute the toggle, and starts at false.
    val linkZoomEnabledProcessor: DataProcessor<Boolean> = DataProcessor.create(false)

    fun getCameraLens(): Flowable<CameraLensType> = cameraLensProcessor.toFlowable()

    fun getLinkZoomEnabled(): Flowable<Boolean> = linkZoomEnabledProcessor.toFlowable()

    override fun inSetup() {
        // The read key targets the current source, as does the write in
        // setLinkZoomEnabled.
        bindDataProcessor(KeyTools.createCameraKey(CameraKey.KeyLinkZoomEnabled, cameraIndex, lensType), linkZoomEnabledProcessor)
    }

    fun setLinkZoomEnabled(enabled: Boolean): Completable {
        return djiSdkModel.setValue(KeyTools.createCameraKey(CameraKey.KeyLinkZoomEnabled, cameraIndex, lensType), enabled)
    }

    override fun inCleanup() {}

    override fun getCameraIndex(): ComponentIndexType
    {
        return cameraIndex
    }

    override fun getLensType(): CameraLensType
    {
        return lensType
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType)
    {
        // The fields change before onNext and restart, so both the published lens and any
        // rebinding see the new source.
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        cameraLensProcessor.onNext(lensType)
        restart()
    }
}
