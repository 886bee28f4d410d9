/*
 * Shows two tappable containers for the camera's laser work mode and keeps their highlight in step
 * with the drone. A tap sends the chosen mode through LaserModuleWidgetModel, but the highlight
 * comes only from the model's laserWorkMode stream, so the view changes when the reported value
 * changes, not at the click. The model is set up when the view is attached and cleaned up when it
 * is detached. Camera source calls are passed straight through to the model.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.laser_module

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.LinearLayoutWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.night_mode.NightModeWidget
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import dji.sdk.keyvalue.value.camera.LaserWorkMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

class LaserModuleWidget(
    private val context: Context, attrs: AttributeSet?) : LinearLayoutWidget<NightModeWidget.ModelState?>(context, attrs),
    ICameraIndex {

  /**
   * Created on first use, so the listeners, the attach and detach hooks and the camera source
   * calls all share one model built on the shared SDK and store instances.
   */
  private val widgetModel by lazy {
    LaserModuleWidgetModel(
        DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
  }

  private lateinit var enhanced: LinearLayout
  private lateinit var onDemand: LinearLayout

  private fun initListeners() {
    enhanced.setOnClickListener {
      setMode(LaserWorkMode.OPEN_ALWAYS)
    }

    onDemand.setOnClickListener {
      setMode(LaserWorkMode.OPEN_ON_DEMAND)
    }
  }

  private fun setMode(laserWorkMode: LaserWorkMode) {
    // If the write fails, doOnError logs it at info level and the empty error handler then absorbs
    // it, so a failed tap leaves the highlight as it was.
    addDisposable(
      widgetModel.setLaserWorkMode(laserWorkMode)
        .observeOn(SchedulerProvider.ui())
        .doOnError {
          Log.i(TAG, "onClickListener: Could not set mode.")
        }
        .subscribe({}, {}),
    )
  }

  override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    LayoutInflater.from(context).inflate(R.layout.widget_laser_module, this, true)
    enhanced = findViewById(R.id.enhanced_container)
    onDemand = findViewById(R.id.on_demand_container)
    // initListeners reads both lateinit containers, so it must run after the findViewById calls.
    initListeners()
  }

  override fun reactToModelChanges() {
    addReaction(
        widgetModel
            .laserWorkMode
            .observeOn(SchedulerProvider.ui())
            .subscribe { laserWorkMode ->
              val backgroundColor = ContextCompat.getColor(context, R.color.dji_background)
              val blueColor = ContextCompat.getColor(context, R.color.blue)
              // UNKNOWN, which the processor holds before the key reports, falls to else along
              // with any other mode and leaves both backgrounds as they were.
              when (laserWorkMode) {
                LaserWorkMode.OPEN_ALWAYS -> {
                  enhanced.setBackgroundColor(blueColor)
                  onDemand.setBackgroundColor(backgroundColor)
                }
                LaserWorkMode.OPEN_ON_DEMAND -> {
                  enhanced.setBackgroundColor(backgroundColor)
                  onDemand.setBackgroundColor(blueColor)
                }
                else -> Unit
              }
            })
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    widgetModel.setup()
  }

  override fun onDetachedFromWindow() {
    widgetModel.cleanup()
    super.onDetachedFromWindow()
  }

  override fun getCameraIndex(): ComponentIndexType? {
    return widgetModel.getCameraIndex()
  }

  override fun getLensType(): CameraLensType? {
    return widgetModel.getLensType()
  }

  override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
    widgetModel.updateCameraSource(cameraIndex, lensType)
  }


  companion object {
    private const val TAG = "LaserModuleWidget"
  }
}
