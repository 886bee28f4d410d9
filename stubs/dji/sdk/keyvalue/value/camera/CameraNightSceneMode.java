// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraNightSceneMode (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum CameraNightSceneMode {
    DISABLE(0),
    ENABLE(1),
    AUTO(2),
    UNKNOWN(65535);

    private final int value;

    CameraNightSceneMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
