/*
 * Bridges the laser work mode camera key to an Rx stream and a setter for the widget. inSetup
 * binds the key for the current cameraIndex into a processor that starts at UNKNOWN.
 * setLaserWorkMode writes to a key built the same way, so reads and writes target the same camera.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.laser_module

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.LaserWorkMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class LaserModuleWidgetModel(
    val model: DJISDKModel,
    store: ObservableInMemoryKeyedStore
) : WidgetModel(model, store), ICameraIndex {

  /**
   * These defaults point at the main camera until updateCameraSource replaces them.
   */
  private var cameraIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN
  private var lensType: CameraLensType = CameraLensType.CAMERA_LENS_ZOOM
  private val laserWorkModeProcessor: DataProcessor<LaserWorkMode> =
      DataProcessor.create(LaserWorkMode.UNKNOWN)

  val laserWorkMode: Flowable<LaserWorkMode>
    get() = laserWorkModeProcessor.toFlowable()

  override fun inSetup() {
    bindDataProcessor(KeyTools.createKey(CameraKey.KeyLaserWorkMode, cameraIndex), laserWorkModeProcessor)
  }

  fun setLaserWorkMode(mode: LaserWorkMode): Completable {
    return djiSdkModel.setValue(KeyTools.createKey(CameraKey.KeyLaserWorkMode, cameraIndex), mode)
  }

  override fun getCameraIndex(): ComponentIndexType {
    return cameraIndex
  }

  override fun getLensType(): CameraLensType {
    return lensType
  }

  /**
   * Only cameraIndex feeds the key. Both fields are assigned before restart() so that setup binds
   * the new index.
   */
  override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
    this.cameraIndex = cameraIndex
    this.lensType = lensType
    restart()
  }

  override fun inCleanup() {
    // no cleanup needed
  }
}
