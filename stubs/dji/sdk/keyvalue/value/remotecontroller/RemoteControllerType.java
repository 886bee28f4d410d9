// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.remotecontroller.RemoteControllerType (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.remotecontroller;

public enum RemoteControllerType {
    DJI_RC_PLUS(42),
    UNKNOWN(65535);

    private final int value;

    RemoteControllerType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
