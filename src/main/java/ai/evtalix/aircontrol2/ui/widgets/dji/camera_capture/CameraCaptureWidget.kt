package ai.evtalix.aircontrol2.ui.widgets.dji.camera_capture

import ai.evtalix.aircontrol2.databinding.WidgetShootPhotoBinding
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import io.reactivex.rxjava3.core.Flowable

/**
 * The shutter button of the camera controls: takes photos in the photo modes and starts or stops a
 * recording in video mode. Its centre turns red while a video records or a photo is taken.
 */
class CameraCaptureWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutWidget<Any>(context, attrs, defStyleAttr), ICameraIndex {

    private lateinit var binding: WidgetShootPhotoBinding

    private val widgetModel by lazy {
        CameraCaptureWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = WidgetShootPhotoBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener {
            addDisposable(
                widgetModel.capture()
                    .observeOn(SchedulerProvider.io())
                    .subscribe({}, { Log.i(TAG, "capture failed: $it") })
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    override fun reactToModelChanges() {
        addReaction(
            Flowable.combineLatest(widgetModel.isRecording, widgetModel.isTakingPhoto) { rec, photo -> rec || photo }
                .observeOn(SchedulerProvider.ui())
                .subscribe { busy ->
                    binding.imageViewCenter.setColorFilter(if (busy) Color.RED else Color.WHITE)
                }
        )
    }

    override fun getCameraIndex(): ComponentIndexType = widgetModel.getCameraIndex()

    override fun getLensType(): CameraLensType = widgetModel.getLensType()

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    companion object {
        private const val TAG = "CameraCaptureWidget"
    }
}
