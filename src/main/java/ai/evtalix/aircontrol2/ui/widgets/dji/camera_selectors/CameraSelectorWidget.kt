/*
 * A camera-mode button that follows the mode published by the camera manager inside DJIManager
 * and, when tapped, opens a popup of camera controls to its left. While the view is attached, a
 * coroutine collects that mode, swaps the button icon and, for PHOTO_INTERVAL, puts an
 * IntervalTimeWidget into the popup's options frame, otherwise empties the frame. Remote
 * controller record and shutter presses are passed to CameraSelectorWidgetModel to switch to video
 * or photo mode. Both models are set up on attach and cleaned up on detach, and the camera source
 * calls go to CameraSelectorWidgetModel.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_capture.model.DJIManagerEntryPoint
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.camera_type.CameraModeWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.interval_time.IntervalTimeWidget
import ai.evtalix.aircontrol2.util.convertDpToPx
import ai.evtalix.aircontrol2.util.density

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import dagger.hilt.android.EntryPointAccessors

import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.utils.common.ContextUtil
import dji.v5.ux.cameracore.widget.cameracontrols.RemoteControllerButtonDownModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CameraSelectorWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayoutWidget<Any>(context, attrs, defStyleAttr), ICameraIndex {
    companion object {
        private const val TAG = "CameraSelectorWidget"
    }

    // region Fields
    private val cameraTypesTag = "CameraTypesTag"
    private val photoIntervalTag = "PhotoIntervalTag"
    private lateinit var cameraModeLayout: ConstraintLayout
    /**
     * Holds the open popup and is cleared by its dismiss listener, so it is non-null only while a
     * popup is showing.
     */
    private var cameraSelectorPopupWindow: PopupWindow? = null

    internal lateinit var iconImage: ImageView

    private val widgetModel: CameraSelectorWidgetModel by lazy {
        CameraSelectorWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }
    /**
     * The frame inside the current popup; it stays null until the first popup is built, and until
     * then selectOptionWidget changes nothing visible.
     */
    private var optionsView: FrameLayout? = null
    private val buttonDownModel: RemoteControllerButtonDownModel by lazy {
        RemoteControllerButtonDownModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }
    // endregion

    private var cameraModeJob: Job? = null
    /**
     * Runs on the main thread so the collector can touch views directly, and SupervisorJob keeps
     * one failed child from cancelling the scope; only cameraModeJob is cancelled on detach, never
     * the scope itself.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private lateinit var djiManager: DJIManager

    /**
     * DJIManager comes through a Hilt entry point on the application context from ContextUtil, not
     * on the view's own context.
     */
    init {
        val context = ContextUtil.getContext()
        val djiEntryPoint = EntryPointAccessors.fromApplication(
            context, DJIManagerEntryPoint::class.java
        )
        djiManager = djiEntryPoint.djiManager()
    }

    // region Lifecycle
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        widgetModel.setup()
        buttonDownModel.setup()
        // The collector runs until onDetachedFromWindow cancels it, and each emission sets the
        // icon and then fills or empties the options frame.
        cameraModeJob = coroutineScope.launch {
            djiManager.cameraManager.cameraMode.collect {
                val imageId = CameraSelectorHelper.getIconForCameraMode(it)
                val drawable = AppCompatResources.getDrawable(context, imageId)
                iconImage.setImageDrawable(drawable)

                selectOptionWidget(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        widgetModel.cleanup()
        buttonDownModel.cleanup()

        // Cancelling here stops the collector from updating views after detach, and the next
        // attach launches a new one.
        cameraModeJob?.cancel()
        cameraModeJob = null
        super.onDetachedFromWindow()
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.widget_camera_selector, this, true)
        cameraModeLayout = findViewById(R.id.camera_mode_layout)
        iconImage = findViewById(R.id.camera_mode_button)
        iconImage.setOnClickListener {
            showCameraSelectorPopover()
        }
    }
    // endregion

    override fun reactToModelChanges() {
        // Only the pressed (true) value acts and the release is ignored; changeToVideoMode itself
        // returns early when the camera is already in video mode.
        addReaction(buttonDownModel.isRecordButtonDownProcessor()
            .toFlowable()
            .observeOn(SchedulerProvider.ui())
            .subscribe { pressed ->
                if (pressed) widgetModel.changeToVideoMode()
            })

        addReaction(buttonDownModel.isShutterButtonDownProcessor()
            .toFlowable()
            .observeOn(SchedulerProvider.ui())
            .subscribe { pressed ->
                if (pressed) widgetModel.changeToPhotoMode()
            })
    }

    // region Popover
    private fun showCameraSelectorPopover() {
        // Each tap builds a new PopupWindow and a new content view, and the field is simply
        // overwritten.
        val popupWindow = PopupWindow(context)
        cameraSelectorPopupWindow = popupWindow

        val backgroundDrawable =
            AppCompatResources.getDrawable(context, R.drawable.transparent)
        popupWindow.setBackgroundDrawable(backgroundDrawable)
        // Together with the transparent background, this lets a touch outside the popup dismiss
        // it.
        popupWindow.isOutsideTouchable = true

        val inflater = LayoutInflater.from(context)
        val rootView =
            inflater.inflate(R.layout.popup_window_camera_controls, null, false)

        optionsView = rootView.findViewById(R.id.options_widget)

        val cameraTypesWidget: CameraModeWidget = rootView.findViewById(R.id.camera_mode_widget)
        cameraTypesWidget.onCloseListener = OnClickListener {
            popupWindow.dismiss()
        }

        // Measuring with UNSPECIFIED gives the popup's natural width before it is shown, and the x
        // position below needs that width.
        rootView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        popupWindow.contentView = rootView
        popupWindow.isFocusable = true
        popupWindow.elevation = 10f

        val location = IntArray(2)

        cameraModeLayout.getLocationOnScreen(location)

        val contentViewSize =
            Size(popupWindow.contentView.measuredWidth, popupWindow.contentView.measuredHeight)
        val offsetPx = convertDpToPx(context.density(), 10f)

        // Clears the popup reference and returns the icon from the yellow tint to white.
        popupWindow.setOnDismissListener {
            cameraSelectorPopupWindow = null
            setDrawableColor(R.color.white)
        }
        setDrawableColor(R.color.yellow)
        // The x position puts the popup's right edge offsetPx to the left of cameraModeLayout,
        // e.g. layout at x=900, popup 300px wide, density 2 (offset 20px) gives x=580; iconImage
        // only supplies the window token.
        popupWindow.showAtLocation(
            iconImage,
            Gravity.TOP or Gravity.START,
            location[0] - contentViewSize.width - offsetPx.toInt(),
            location[1]
        )

        // The collector only fills the frame when the mode emits, so the new frame is filled here
        // from the current value.
        selectOptionWidget(djiManager.cameraManager.cameraMode.value)
    }

    /**
     * Any old child is always removed first, so the frame holds at most one view; null hides it
     * with INVISIBLE, which keeps its layout space.
     */
    private fun setFrameView(view: View?) {
        if (view == null) {
            optionsView?.removeAllViews()
            optionsView?.visibility = View.INVISIBLE
        } else {
            optionsView?.removeAllViews()
            optionsView?.addView(view)

            optionsView?.visibility = View.VISIBLE
        }
    }

    private fun addIntervalWidgetToPopup() {
        // A new IntervalTimeWidget is created on every call, even when the mode emits
        // PHOTO_INTERVAL again.
        val intervalTimeWidget = IntervalTimeWidget(context, null)
        setFrameView(intervalTimeWidget)
    }

    private fun removeFrameViews() {
        setFrameView(null)
    }
    // endregion

    //region utils
    private fun setDrawableColor(color: Int) {
        // SRC_IN replaces the icon's colours with the given colour and keeps the icon's alpha.
        val mode = PorterDuff.Mode.SRC_IN

        iconImage.setColorFilter(
            PorterDuffColorFilter(ContextCompat.getColor(context, color), mode)
        )
    }
    // endregion

    // region Accessors
    override fun getCameraIndex(): ComponentIndexType? {
        return widgetModel.getCameraIndex()
    }

    override fun getLensType(): CameraLensType? {
        return widgetModel.getLensType()
    }
    // endregion

    override fun updateCameraSource(
        cameraIndex: ComponentIndexType,
        lensType: CameraLensType
    ) {
        // Returns early when neither value changes, because the model's updateCameraSource always
        // restarts and rebinds its key.
        if (widgetModel.getCameraIndex() == cameraIndex && widgetModel.getLensType() == lensType) return
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    internal fun selectOptionWidget(cameraMode: CameraMode) {
        when (cameraMode) {
            CameraMode.PHOTO_INTERVAL -> {
                addIntervalWidgetToPopup()
            }
            else -> {
                removeFrameViews()
            }
        }
    }
}
