// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.AutoTurnOffLEDMode (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum AutoTurnOffLEDMode {
    DISABLED(0),
    ALL_LEDS(3),
    UNKNOWN(65535);

    private final int value;

    AutoTurnOffLEDMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
