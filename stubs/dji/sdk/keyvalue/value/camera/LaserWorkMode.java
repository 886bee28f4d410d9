// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.LaserWorkMode (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum LaserWorkMode {
    OPEN_ON_DEMAND(0),
    OPEN_ALWAYS(1),
    UNKNOWN(65535);

    private final int value;

    LaserWorkMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
