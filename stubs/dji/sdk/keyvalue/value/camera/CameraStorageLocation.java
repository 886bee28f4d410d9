// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraStorageLocation (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum CameraStorageLocation {
    SDCARD(0),
    UNKNOWN(65535);

    private final int value;

    CameraStorageLocation(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
