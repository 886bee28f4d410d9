/*
 * Builds a TextView in initView, then subscribes it to the SD card state of the current camera
 * index, updating its text and colour on the UI thread. updateCameraSource swaps the index and
 * lens, and resubscribes when the index changes while the widget is attached. Each subscription is
 * also added to the widget's reactions.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.storage

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraSDCardState
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The storage entry of the camera panel: shows the SD card state of the selected camera, in red
 * when the card cannot take media. Its owner opens the storage settings on a tap.
 */
class CameraConfigStorageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutWidget<Any>(context, attrs, defStyleAttr), ICameraIndex {

    private lateinit var stateTextView: TextView
    private var cameraIndex = ComponentIndexType.LEFT_OR_MAIN
    private var lensType = CameraLensType.CAMERA_LENS_DEFAULT
    private var stateReaction: Disposable? = null

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        stateTextView = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            // Shown until the first state arrives.
            text = "SD"
        }
        addView(stateTextView)
    }

    override fun reactToModelChanges() {
        // Drops the previous subscription so that only the current camera's state writes to the
        // text.
        stateReaction?.dispose()
        // The key is built from the camera index alone; lensType plays no part in it.
        stateReaction = DJISDKModel.getInstance()
            .addListener(KeyTools.createKey(CameraKey.KeyCameraSDCardState, cameraIndex))
            .observeOn(SchedulerProvider.ui())
            .subscribe { state ->
                stateTextView.text = if (state == CameraSDCardState.NORMAL) "SD" else "SD: ${state.name}"
                // NORMAL and UNKNOWN both stay white, so UNKNOWN reads "SD: UNKNOWN" in white; any
                // other state shows "SD: " plus its name, in red.
                stateTextView.setTextColor(
                    if (state == CameraSDCardState.NORMAL || state == CameraSDCardState.UNKNOWN) Color.WHITE else Color.RED
                )
            }
        addReaction(stateReaction!!)
    }

    override fun getCameraIndex(): ComponentIndexType = cameraIndex

    override fun getLensType(): CameraLensType = lensType

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        // A change of lens alone does not resubscribe, because the key ignores the lens.
        val changed = cameraIndex != this.cameraIndex
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        // A detached widget is not subscribed here.
        if (changed && isAttachedToWindow) reactToModelChanges()
    }
}
