// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.common.ControlLocation (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.common;

public enum ControlLocation {
    LEFT_TOP(0),
    LEFT_BOTTOM(1),
    RIGHT_TOP(2),
    RIGHT_BOTTOM(3),
    UNKNOWN(65535);

    private final int value;

    ControlLocation(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
