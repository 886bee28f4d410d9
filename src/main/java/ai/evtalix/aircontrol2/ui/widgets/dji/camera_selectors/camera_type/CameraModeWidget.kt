/*
 * Shows a vertical list of two capture modes, photo and video, highlights the one the camera is
 * in, and shows a photo options panel while photo is active. Tapping a row asks
 * CameraModeWidgetModel to switch the camera's mode. The model's basic-mode stream then drives
 * both the row highlight and the panel under the list. The model is set up when the view attaches
 * to a window and cleaned up when it detaches, so the stream only delivers while the view is
 * attached.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.camera_type

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.CameraSelectorHelper
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.camera_type.model.BasicCameraMode
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.camera_type.model.BasicCameraModeUI
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.photo_mode.PhotoModeWidget
import ai.evtalix.aircontrol2.util.common.adapters.GenericAdapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

class CameraModeWidget(context: Context, attrs: AttributeSet?) :
    ConstraintLayoutWidget<CameraModeWidget.ModelState?>(context, attrs),
    ICameraIndex {

    companion object {
        private const val TAG = "CameraModeWidget"
    }

    /**
     * Receives clicks on the mode options button, which setFrameView shows only when no options
     * panel is present.
     */
    var onCloseListener: OnClickListener? = null

    /**
     * Built on first access, with the SDK model and keyed store singletons. It holds the camera
     * index and lens that the ICameraIndex methods below report.
     */
    private val widgetModel by lazy {
        CameraModeWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        // Forwards only when the index or the lens actually differs, because the model's
        // updateCameraSource restarts its key bindings.
        if (!(widgetModel.getCameraIndex() == cameraIndex) || !(widgetModel.getLensType() == lensType)) {
            widgetModel.updateCameraSource(cameraIndex, lensType)
        }
    }

    private var container: LinearLayout? = null
    /**
     * Holds at most one child, the options panel for the current mode; setFrameView clears it
     * before each change.
     */
    private lateinit var modeOptionsLayout: FrameLayout
    private lateinit var modeOptionsButton: Button
    private lateinit var cameraTypeRecycler: RecyclerView
    private lateinit var cameraTypeAdapter: GenericAdapter<BasicCameraModeUI>

    override fun getCameraIndex(): ComponentIndexType {
        return widgetModel.getCameraIndex()
    }

    override fun getLensType(): CameraLensType {
        return widgetModel.getLensType()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the model's key bindings so the basic-mode stream begins receiving camera values.
        widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        // Stops the model's bindings; they are started again on the next attach.
        widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.widget_camera_type, this, true)
        container = findViewById(R.id.camera_type_container)
        modeOptionsLayout = findViewById(R.id.mode_options_layout)
        modeOptionsButton = findViewById(R.id.mode_options_button)
        cameraTypeRecycler = findViewById(R.id.mode_recycler)

        modeOptionsButton.setOnClickListener { onCloseListener?.onClick(it) }

        // Row order follows this list: photo at position 0, video at position 1.
        val supportedModes = listOf(
            BasicCameraModeUI(
                BasicCameraMode.PHOTO,
                R.drawable.baseline_camera_alt_24
            ),
            BasicCameraModeUI(
                BasicCameraMode.VIDEO,
                CameraSelectorHelper.getIconForCameraMode(CameraMode.VIDEO_NORMAL)
            )
        )

        // Each bind reads the model's latest basic mode synchronously with blockingFirst. The
        // processor starts at PHOTO, so the photo row is highlighted before any camera value
        // arrives. A click only requests the change and logs and swallows errors. The rows are
        // recoloured when the model's stream emits the new mode, not at the moment of the click.
        cameraTypeAdapter = GenericAdapter(
            items = supportedModes,
            layoutId = R.layout.widget_item_camera_type,
            bind = { view: View, cameraModeUi: BasicCameraModeUI, position: Int ->
                bindItem(
                    view,
                    cameraModeUi.basicMode.displayName,
                    cameraModeUi.icon,
                    widgetModel.getBasicCameraMode().blockingFirst() == cameraModeUi.basicMode
                )
            },
            onClick = { cameraModeUi: BasicCameraModeUI ->
                addDisposable(
                    widgetModel.setCaptureMode(cameraModeUi.basicMode)
                        .observeOn(SchedulerProvider.ui())
                        .doOnError { Log.i(TAG, "initView: Could not set mode.") }
                        .subscribe({}, {})
                )
            }
        )

        // LinearLayoutManager defaults to vertical orientation, which stacks the rows.
        cameraTypeRecycler.layoutManager = LinearLayoutManager(context)
        cameraTypeRecycler.adapter = cameraTypeAdapter
    }

    /**
     * Each emission of the basic mode rebuilds the options area and rebinds every row, so the
     * highlight follows what the camera reports.
     */
    override fun reactToModelChanges() {
        addReaction(
            widgetModel.getBasicCameraMode()
                .observeOn(SchedulerProvider.ui())
                .subscribe { cameraMode: BasicCameraMode ->
                    when (cameraMode) {
                        BasicCameraMode.PHOTO -> {
                            // A new PhotoModeWidget is created on every PHOTO emission;
                            // setFrameView removes the previous one first.
                            val photoModeWidget =
                                PhotoModeWidget(context, null)
                            setFrameView(photoModeWidget)
                        }
                        BasicCameraMode.VIDEO -> {
                            // Video has no options panel, so the area is hidden and the options
                            // button is shown instead.
                            setFrameView(null)
                        }
                    }
                    // Rebinds all rows so that bindItem re-reads the current mode and recolours
                    // both the text and the icon.
                    cameraTypeAdapter.notifyDataSetChanged()
                })
    }

    /**
     * Null hides the panel with INVISIBLE, which keeps its space, and shows the button. A view
     * replaces the panel content and takes the button out of the layout with GONE.
     */
    private fun setFrameView(view: View?) {
        modeOptionsLayout.removeAllViews()
        if (view == null) {
            modeOptionsLayout.visibility = INVISIBLE
            modeOptionsButton.visibility = VISIBLE
        } else {
            modeOptionsLayout.addView(view)
            modeOptionsLayout.visibility = VISIBLE
            modeOptionsButton.visibility = GONE
        }
    }

    private fun bindItem(view: View, mode: String, icon: Int, isSelected: Boolean) {
        val baseText = view.findViewById<TextView>(R.id.widget_item_camera_type)
        // Selected rows are yellow and the others white; the same colour tints the text and the
        // icon.
        val colorId = if (isSelected) R.color.yellow else R.color.white
        baseText.text = mode
        baseText.setTextColor(ContextCompat.getColor(context, colorId))

        // SRC_IN keeps the icon's shape and fills it with the chosen colour. If the drawable is
        // not found, the row is left without an icon.
        val drawable = AppCompatResources.getDrawable(context, icon)?.apply {
            colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, colorId),
                PorterDuff.Mode.SRC_IN
            )
        }
        // The icon sits above the label, in the top slot.
        baseText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null )
    }


    sealed class ModelState
}
