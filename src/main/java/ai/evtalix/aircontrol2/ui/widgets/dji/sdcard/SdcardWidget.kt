/*
 * Shows a panel that lists camera video stream sources as checkable items for the current capture
 * mode. Five model streams are combined into an SdCard value, which the adapter displays; its
 * checked sources are written back to SdcardWidgetModel. The model is set up on attach and cleaned
 * up on detach. The adapter's check callback is also installed on attach, so initView must already
 * have created the lateinit adapter. A user toggle updates the model's checked sources and
 * recomputes every item's check flag from that list.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.sdcard

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.flavor.FlavorConfig
import ai.evtalix.aircontrol2.ui.widgets.dji.sdcard.model.CheckItem
import ai.evtalix.aircontrol2.ui.widgets.dji.sdcard.model.SdCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.CameraStreamSettingsInfo
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function5

/**
 * SD card widget allows user to set video stream source.
 */
class SdcardWidget(
        context: Context,
        attrs: AttributeSet?,
) : ConstraintLayoutWidget<SdcardWidget.ModelState>(context, attrs), ICameraIndex {

    private var container: ConstraintLayout? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var adapter: SDCardAdapter
    /**
     * Built on first access from the shared SDK model and keyed-store instances, so the view and
     * the model share one object for their whole lifetime.
     */
    private val widgetModel by lazy {
        SdcardWidgetModel(
                DJISDKModel.getInstance(),
                ObservableInMemoryKeyedStore.getInstance()
        )
    }
    /**
     * Null until setVisibilityListener is called, so show and hide calls notify no one before
     * then.
     */
    private var visibilityListener: WidgetVisibility? = null

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.widget_sd_card, this, true)
        container = findViewById(R.id.container)
        // A tap on the widget itself hides the panel.
        setOnClickListener { hideSdCardPanel() }

        // Starts with an empty list in photo mode until the first combined emission replaces both
        // the mode and the sources.
        adapter = SDCardAdapter(emptyList(), CameraMode.PHOTO_NORMAL)
        recyclerView = findViewById(R.id.sdcard_recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.setBackgroundResource(ai.evtalix.aircontrol.R.drawable.uxsdk_background_black_rectangle)
    }

    /**
     * Show SD card panel.
     */
    fun showSdCardPanel(x: Float, y: Float, height: Int) {
        // The panel is placed by translation, not by layout position, so x and y are offsets from
        // its laid-out spot.
        recyclerView?.translationX = x
        recyclerView?.translationY = y
        // The width wraps its content and the height is fixed by the caller.
        recyclerView?.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                height
        )
        visibility = VISIBLE
        visibilityListener?.onVisibilityChanged(true)
    }

    /**
     * Hide SD card panel.
     */
    fun hideSdCardPanel() {
        // INVISIBLE keeps the widget's layout space, unlike GONE.
        visibility = INVISIBLE
        visibilityListener?.onVisibilityChanged(false)
    }

    override fun reactToModelChanges() {
        // combineLatest emits only once all five streams have emitted, and then again whenever any
        // one of them changes.
        addReaction(
                Flowable.combineLatest(
                        widgetModel.cameraCaptureMode,
                        widgetModel.cameraStreamRange,
                        widgetModel.sdcardCamera,
                        widgetModel.sdcardVideo,
                        widgetModel.productType,
                        Function5 { mode: CameraMode,
                                    range: List<CameraVideoStreamSourceType>,
                                    camera: CameraStreamSettingsInfo,
                                    video: CameraStreamSettingsInfo,
                                    productType: ProductType ->
                            getSdCard(
                                    mode,
                                    range
                                        .distinctBy { it.name }
                                        .toMutableList()
                                        .apply {
                                            // For example, a range of [ZOOM, WIDE, ZOOM] is
                                            // reduced to [ZOOM, WIDE] by name, and on a listed
                                            // product it becomes [VISION_CAMERA].
                                            if (FlavorConfig.hardwiredZoomWideAircraftList.contains(productType)) { // Model is hardwired
                                                // with same zoom/wide camera
                                                remove(CameraVideoStreamSourceType.ZOOM_CAMERA)
                                                remove(CameraVideoStreamSourceType.WIDE_CAMERA)
                                                add(CameraVideoStreamSourceType.VISION_CAMERA) // Add dummy vision
                                                // camera to place holder.
                                            }
                                        },
                                    camera,
                                    video
                            )
                        }
                ).observeOn(SchedulerProvider.ui()).subscribe { sdcard ->
                    adapter.mode = sdcard.mode
                    adapter.sources = sdcard.range
                    // Each emission overwrites the model's selection with the items that are
                    // checked in the incoming settings, so remote changes replace any local
                    // toggles.
                    widgetModel.setSources(sdcard.range.filter { it.checked }.map { it.item })
                    // The whole list is rebound, because the mode and the list length can both
                    // change.
                    adapter.notifyDataSetChanged()
                }
        )
    }

    /**
     * Register a [WidgetVisibility] to receive calls when this becomes visible or invisible.
     */
    fun setVisibilityListener(listener: WidgetVisibility) {
        visibilityListener = listener
    }

    private fun getSdCard(
            mode: CameraMode,
            range: List<CameraVideoStreamSourceType>,
            cameraInfo: CameraStreamSettingsInfo?,
            video: CameraStreamSettingsInfo?
    ): SdCard {
        // Photo normal and photo interval read the camera settings, and video normal reads the
        // video settings. Any other mode yields null, which falls through to an UNKNOWN SdCard
        // with an empty list, so the panel shows nothing.
        return when (mode) {
            CameraMode.PHOTO_NORMAL, CameraMode.PHOTO_INTERVAL -> cameraInfo
            CameraMode.VIDEO_NORMAL                            -> video
            else                                               -> null
        }
            ?.let { info ->
                SdCard(
                        mode,
                        range.map { CheckItem(it, info.cameraVideoStreamSources.contains(it)) }
                            .toMutableList()
                                .apply {
                                    // When DEFAULT_CAMERA is absent, it is put first and checked
                                    // from requestCurrentScreen. For example, range [WIDE, ZOOM],
                                    // sources [ZOOM] and requestCurrentScreen true give [DEFAULT✓,
                                    // WIDE✗, ZOOM✓].
                                    if (firstOrNull { it.item == CameraVideoStreamSourceType.DEFAULT_CAMERA } == null) {
                                        add(
                                                0,
                                                CheckItem(CameraVideoStreamSourceType.DEFAULT_CAMERA, info.requestCurrentScreen)
                                        )
                                    }
                                }
                )
            }
            ?: SdCard(
                    CameraMode.UNKNOWN, emptyList()
            )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        widgetModel.setup()
        // source.checked holds the new state, which is applied to a copy of the model's current
        // selection. The model is then updated before the adapter is redrawn.
        adapter.onCheckChanged = { source ->
            val sources = widgetModel.checkedSources.value
                .toMutableList()
                    .apply {
                        if (source.checked) add(source.item)
                        else remove(source.item)
                    }
            widgetModel.setSources(sources)
            // The full list stays shown after a toggle; each item is checked when it is among the
            // selected sources.
            adapter.sources = adapter.sources.map { CheckItem(it.item, sources.contains(it.item)) }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDetachedFromWindow() {
        // The model is cleaned up before super runs, which is the reverse of the setup order in
        // onAttachedToWindow.
        widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    override fun getCameraIndex(): ComponentIndexType {
        return widgetModel.cameraIndex
    }

    override fun getLensType(): CameraLensType {
        return widgetModel.lensType
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        // Skips the model update when both the camera index and the lens type are unchanged.
        if (widgetModel.cameraIndex == cameraIndex &&
                widgetModel.lensType == lensType
        ) return
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    companion object {
        private const val TAG = "SdcardWidget"
    }

    /**
     * Widget Model State for the [SdcardWidget]
     */
    sealed class ModelState
}
