// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.ThermalPIPPosition (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum ThermalPIPPosition {
    SIDE_BY_SIDE(9),
    UNKNOWN(65535);

    private final int value;

    ThermalPIPPosition(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
