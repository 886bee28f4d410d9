// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.remotecontroller.ControlMode (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.remotecontroller;

public enum ControlMode {
    JP(0),
    USA(1),
    CH(2),
    UNKNOWN(65535);

    private final int value;

    ControlMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
