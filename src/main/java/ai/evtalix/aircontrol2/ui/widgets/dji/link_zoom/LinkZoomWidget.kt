/*
 * A toggle button for the camera's link-zoom setting. It shows only while the thermal lens is
 * selected, and it dims its icon when the setting is off. A click writes the opposite of the
 * model's last known value. reactToModelChanges puts lens changes and setting changes onto the UI
 * thread to update visibility and the icon tint. The model is set up on attach and cleaned up on
 * detach, and camera-source calls pass straight through to it.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.link_zoom

import ai.evtalix.aircontrol.R
import ai.evtalix.aircontrol2.ui.widgets.dji.LinearLayoutWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.exposure_auto.ExposureAutoWidget
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

class LinkZoomWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutWidget<ExposureAutoWidget.ModelState>(context, attrs), ICameraIndex
{
    companion object
    {
        private const val TAG = "LinkZoomWidget"
    }

    private var linkImageView: ImageView? = null
    // Built on first use, so the click handler, the reactions and the attach hook all share one
    // model instance.
    private val widgetModel by lazy {
        LinkZoomWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }
    // Both tint colours are resolved once in init and reused on every link-zoom update.
    private var enabledColor: Int
    private var disabledColor: Int

    init {
        disabledColor = context.getColor(R.color.uxsdk_white_33_percent)
        enabledColor = context.getColor(R.color.uxsdk_white)
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(ai.evtalix.aircontrol2.R.layout.widget_link_zoom, this, true)
        linkImageView = findViewById(ai.evtalix.aircontrol2.R.id.link)
        setOnClickListener {
            // The new value is the negation of the processor's cached value, so a click made
            // before the first key update writes true (the default is false).
            val disposable = widgetModel.setLinkZoomEnabled(!widgetModel.linkZoomEnabledProcessor.value)
                .observeOn(SchedulerProvider.ui())
                .doOnError { Log.i(TAG, "initView: Could not changed value.") }
                .subscribe({}, {})
            addDisposable(disposable)
        }
        setBackgroundResource(R.drawable.uxsdk_background_black_rectangle)
    }

    override fun reactToModelChanges() {
        // Only shown while the thermal lens is the active source
        val lensDisposable = widgetModel.getCameraLens()
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                // INVISIBLE rather than GONE, so the widget keeps its layout space while hidden.
                visibility = if(it == CameraLensType.CAMERA_LENS_THERMAL) View.VISIBLE else View.INVISIBLE
            }
        addReaction(lensDisposable)
        val linkZoomDisposable = widgetModel.getLinkZoomEnabled()
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                val color = if(it) enabledColor else disabledColor
                // MULTIPLY by white leaves the icon unchanged, while the 33-percent white darkens
                // it to show the disabled state.
                linkImageView?.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            }
        addReaction(linkZoomDisposable)
    }

    override fun getCameraIndex(): ComponentIndexType
    {
        return widgetModel.getCameraIndex()
    }

    override fun getLensType(): CameraLensType
    {
        return widgetModel.getLensType()
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType)
    {
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()
        // setup runs after the superclass has attached, and cleanup runs before the superclass
        // detaches.
        widgetModel.setup()
    }

    override fun onDetachedFromWindow()
    {
        widgetModel.cleanup()
        super.onDetachedFromWindow()
    }
}
