// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraMeteringMode (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum CameraMeteringMode {
    CENTER(0),
    UNKNOWN(65535);

    private final int value;

    CameraMeteringMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
