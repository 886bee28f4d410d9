/*
 * Shows the camera's photo file formats as a vertical list, marks the one currently in use, and
 * sends the user's choice back to the camera. The model supplies two streams, the displayable
 * formats and the selected format. They are combined into ImageFormatUI rows on the UI scheduler,
 * and each result replaces the adapter's whole list. Tapping a row calls setFormat, which asks the
 * model to write the value and shows a short toast if that write fails. Model setup and cleanup
 * follow the view being attached and detached, and camera-source calls are passed straight to the
 * model.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.image_format

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.LinearLayoutWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.image_format.model.ImageFormatUI
import ai.evtalix.aircontrol2.util.ext.clean
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dji.sdk.keyvalue.value.camera.PhotoFileFormat
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.extension.showShortToast
import io.reactivex.rxjava3.core.Flowable

/**
 * Widget that lists the camera's photo file formats and lets the user pick one.
 */
class ImageFormatWidget
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutWidget<ImageFormatWidget.ModelState>(context, attrs), ICameraIndex {

    companion object {
        private const val TAG = "ImageFormatWidget"
    }

    sealed class ModelState

    private val context: Context

    // Created on first use, so initView, the reactions, the attach hooks and the camera-source
    // methods all share one model instance.
    private val widgetModel by lazy {
        ImageFormatWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var recyclerAdapter: ImageFormatAdapter

    init {
        this.context = context
    }

    //region Lifecycle
    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.widget_image_format, this, true)

        recyclerView = findViewById(R.id.imageFormatRecycler)
        // The adapter starts empty; rows only appear once the combined stream in
        // reactToModelChanges emits. Its click callback hands back the tapped PhotoFileFormat.
        recyclerAdapter = ImageFormatAdapter(listOf()) { model ->
            setFormat(model)
        }
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL
            )
        )
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = recyclerAdapter
        recyclerView.isNestedScrollingEnabled = true
    }

    override fun reactToModelChanges() {
        // combineLatest emits only after both streams have a value, then again whenever either
        // changes. A row is selected when its format equals the current one: formats [JPEG, RAW]
        // with RAW selected give JPEG unselected and RAW selected.
        addReaction(
            Flowable.combineLatest(
                widgetModel.modifiedImageFormats,
                widgetModel.selectedFormat
            ) { list, selected ->
                list.map { ImageFormatUI(it, it == selected)}
            }.observeOn(SchedulerProvider.ui())
                .subscribe { value ->
                    recyclerAdapter.sources = value
                    // The whole list is swapped in, so every row is rebound on each emission.
                    recyclerAdapter.notifyDataSetChanged()
                }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Setup binds the SDK keys for whichever camera index and lens type the model holds at
        // this point.
        widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        widgetModel.cleanup()
        super.onDetachedFromWindow()
    }
    //endregion

    //region User interaction
    private fun setFormat(format: PhotoFileFormat) {
        // After the toast, the empty error handler consumes the failure so it does not reach the
        // subscriber as an unhandled error.
        addDisposable(
            widgetModel.setFormat(format)
                .observeOn(SchedulerProvider.ui())
                .doOnError { showShortToast(
                    "Unable to set camera to ${format.clean()}"
                ) }
                .subscribe({}, {}))
    }
    //endregion

    /**
     * Forward the camera index and lens type to [widgetModel]
     */
    override fun getCameraIndex(): ComponentIndexType = widgetModel.cameraIndex

    override fun getLensType(): CameraLensType = widgetModel.lensType

    // The model stores the new camera and lens and restarts, so its keys are rebound and the list
    // refills for that source.
    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

}
