/*
 * Shows a vertical list with two photo capture choices, Normal and Interval, and writes the tapped
 * choice to the camera through PhotoModeWidgetModel. initView builds a GenericAdapter over a fixed
 * two-item list. Each bind reads the model's current mode with blockingFirst to decide which row
 * is highlighted, and each click calls setCaptureMode. reactToModelChanges redraws the whole list
 * whenever the model emits a mode, so the highlight follows what the camera reports rather than
 * the tap itself. The model is set up on attach and cleaned up on detach, and camera source
 * changes are passed on to it.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.photo_mode

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.CameraSelectorHelper
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.photo_mode.model.BasicPhotoMode
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.photo_mode.model.BasicPhotoModeUI
import ai.evtalix.aircontrol2.util.common.adapters.GenericAdapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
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

/**
 * Photo mode selector offering the Normal and Interval capture modes.
 *
 */
class PhotoModeWidget(
        context: Context,
        attrs: AttributeSet?,
) : ConstraintLayoutWidget<PhotoModeWidget.ModelState>(context, attrs), ICameraIndex {

    //region Fields
    private val widgetModel by lazy {
        // Created on first use, so the ICameraIndex calls, the adapter callbacks and the attach
        // and detach hooks all share this one model instance.
        PhotoModeWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    }
    private lateinit var container: ConstraintLayout
    private lateinit var photoOptionsRecycler: RecyclerView
    private lateinit var photoOptionsAdapter: GenericAdapter<BasicPhotoModeUI>
    //endregion
    override fun getCameraIndex(): ComponentIndexType {
        return widgetModel.getCameraIndex()
    }

    override fun getLensType(): CameraLensType {
        return widgetModel.getLensType()
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        // Skips the call when both index and lens already match, because the model's
        // updateCameraSource always restarts its key binding.
        if (widgetModel.getCameraIndex() == cameraIndex && widgetModel.getLensType() == lensType) {
            return
        }

        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    //region Lifecycle
    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        LayoutInflater.from(context).inflate(R.layout.widget_photo_mode, this, true)

        container = findViewById(R.id.photo_mode_recycler_container)
        photoOptionsRecycler = findViewById(R.id.photo_mode_recycler)

        // The rows themselves never change; only the highlight is worked out again each time a row
        // is bound.
        photoOptionsAdapter = GenericAdapter(
                listOf(
                        BasicPhotoModeUI(
                                BasicPhotoMode.NORMAL,
                                CameraSelectorHelper.getIconForCameraMode(CameraMode.PHOTO_NORMAL)
                        ),
                        BasicPhotoModeUI(
                                BasicPhotoMode.INTERVAL,
                                CameraSelectorHelper.getIconForCameraMode(CameraMode.PHOTO_INTERVAL)
                        ),
                ),
                R.layout.widget_item_camera_type,
                { view, item, index ->
                    bindItem(
                            view,
                            item.basicMode.displayName,
                            item.icon,
                            widgetModel.photoModeOptions.blockingFirst() == item.basicMode
                    )
                },
                { item ->
                    addDisposable(
                            widgetModel.setCaptureMode(item.basicMode).observeOn(SchedulerProvider.ui()).doOnError {
                                // A failed write is only logged. The empty error handler in
                                // subscribe keeps the error from reaching RxJava's global handler,
                                // and the highlight stays put because no new mode is emitted.
                                Log.i(TAG, "initView: Could not set mode.")
                            }.subscribe({}, {})
                    )
                }
        )

        photoOptionsRecycler.layoutManager = LinearLayoutManager(context)
        photoOptionsRecycler.adapter = photoOptionsAdapter
    }

    override fun reactToModelChanges() {
        // Any emission redraws every row, and each bind then reads the mode again through
        // blockingFirst.
        addReaction(widgetModel.photoModeOptions.observeOn(SchedulerProvider.ui()).subscribe {
            photoOptionsAdapter.notifyDataSetChanged()
        })
    }
    //endregion

    //region Helpers
    private fun bindItem(view: View, displayName: String, icon: Int, isSelected: Boolean) {
        with(view.findViewById<TextView>(R.id.widget_item_camera_type)) {
            // The selected row is yellow and the others are white. The same color tints both the
            // text and the icon.
            val iconColor = if (isSelected) {
                R.color.yellow
            } else {
                R.color.white
            }

            text = displayName
            setTextColor(ContextCompat.getColor(this@PhotoModeWidget.context, iconColor))
            val drawable = AppCompatResources.getDrawable(this@PhotoModeWidget.context, icon)
            // SRC_IN keeps the icon's shape but fills it with the tint color. If no drawable is
            // found, the tint is skipped and the top slot is set to null.
            drawable?.colorFilter =
                    (PorterDuffColorFilter(
                            ContextCompat.getColor(this@PhotoModeWidget.context, iconColor),
                            PorterDuff.Mode.SRC_IN
                    ))
            // Places the icon above the text at its intrinsic size.
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
        }
    }
    //endregion

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Key bindings run only while the view is attached to a window.
        widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        // The model is released before the base class detaches.
        widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val TAG = "PhotoModeWidget"
    }

    sealed class ModelState
}
