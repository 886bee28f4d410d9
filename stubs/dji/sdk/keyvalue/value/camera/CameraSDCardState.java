// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraSDCardState (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum CameraSDCardState {
    NORMAL(0),
    UNKNOWN(65535);

    private final int value;

    CameraSDCardState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
