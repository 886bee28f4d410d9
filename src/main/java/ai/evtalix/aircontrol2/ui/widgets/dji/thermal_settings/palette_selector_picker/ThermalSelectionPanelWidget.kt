/*
 * Shows the thermal palettes a camera supports and lets the user pick one. initView builds the
 * list and its tap handler, which writes the chosen palette to the camera key. reactToModelChanges
 * listens to the palette range and the current palette together and refreshes the adapter on the
 * UI thread. The camera index is shared state: the tap handler and the listeners both build their
 * keys from it, and updateCameraSource re-subscribes when it changes while the widget is attached.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_selector_picker

import ai.evtalix.aircontrol2.databinding.WidgetThermalSelectionPanelBinding
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.ThermalConstants
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_selector_picker.adapter.PaletteAdapter
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_selector_picker.model.PaletteModel
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.CameraLensType.CAMERA_LENS_THERMAL
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.et.createCamera
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The palette picker of the thermal popover: lists the palettes the thermal lens offers (those
 * ThermalConstants has a model for), marks the current one, and sets the palette tapped.
 */
class ThermalSelectionPanelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutWidget<Any>(context, attrs, defStyleAttr), ICameraIndex {

    private lateinit var binding: WidgetThermalSelectionPanelBinding
    private lateinit var adapter: PaletteAdapter<PaletteModel>
    private var cameraIndex = ComponentIndexType.LEFT_OR_MAIN
    private var lensType = CAMERA_LENS_THERMAL
    private var paletteReaction: Disposable? = null

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = WidgetThermalSelectionPanelBinding.inflate(LayoutInflater.from(context), this)
        // The handler reads cameraIndex at tap time, so it follows later source changes, while the
        // key always names the thermal lens. A failed write is only logged.
        adapter = PaletteAdapter { model ->
            DJISDKModel.getInstance()
                .setValue(CameraKey.KeyThermalPalette.createCamera(cameraIndex, CAMERA_LENS_THERMAL), model.cameraThermalPalette)
                .subscribe({}, { Log.i(TAG, "Could not set palette: $it") })
        }
        binding.paletteList.layoutManager = LinearLayoutManager(context)
        binding.paletteList.adapter = adapter
    }

    /**
     * Disposing the previous subscription first keeps a re-subscription after a camera change from
     * leaving the old camera's listeners running.
     */
    override fun reactToModelChanges() {
        paletteReaction?.dispose()
        val model = DJISDKModel.getInstance()
        // combineLatest emits only after both keys have reported, then again on each change of
        // either. The list is therefore never drawn without a current palette.
        paletteReaction = Flowable.combineLatest(
            model.addListener(CameraKey.KeyThermalPaletteRange.createCamera(cameraIndex, CAMERA_LENS_THERMAL)),
            model.addListener(CameraKey.KeyThermalPalette.createCamera(cameraIndex, CAMERA_LENS_THERMAL))
        ) { range: List<CameraThermalPalette>, current: CameraThermalPalette -> Pair(range, current) }
            .observeOn(SchedulerProvider.ui())
            .subscribe { (range, current) ->
                adapter.models = range.mapNotNull { ThermalConstants.paletteMap[it] }
                // Range palettes that have no model in paletteMap are dropped from the list. A
                // current palette without a model gives a null position.
                adapter.currentPosition = ThermalConstants.paletteMap[current]
                adapter.notifyDataSetChanged()
            }
        addReaction(paletteReaction!!)
    }

    override fun getCameraIndex(): ComponentIndexType = cameraIndex

    override fun getLensType(): CameraLensType = lensType

    /**
     * Only an index change re-subscribes, because the keys use the index but always the thermal
     * lens. While the widget is detached, the new index is just stored and is used the next time
     * reactToModelChanges runs.
     */
    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        val changed = cameraIndex != this.cameraIndex
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        if (changed && isAttachedToWindow) reactToModelChanges()
    }

    companion object {
        private const val TAG = "ThermalSelectionPanel"
    }
}
