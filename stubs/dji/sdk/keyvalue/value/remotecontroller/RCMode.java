// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.remotecontroller.RCMode (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.remotecontroller;

public enum RCMode {
    CHANNEL_A(4),
    CHANNEL_B(5),
    UNKNOWN(65535);

    private final int value;

    RCMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
