// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraFocusMode (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum CameraFocusMode {
    MANUAL(0),
    AF(1),
    UNKNOWN(65535);

    private final int value;

    CameraFocusMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
