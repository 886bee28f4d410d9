/*
 * Declares a single method that injects a given CameraStreamWidget.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream;

public interface CameraStreamWidget_GeneratedInjector {
  void injectCameraStreamWidget(CameraStreamWidget cameraStreamWidget);
}
