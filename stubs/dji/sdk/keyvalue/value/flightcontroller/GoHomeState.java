// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.flightcontroller.GoHomeState (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.flightcontroller;

public enum GoHomeState {
    UNKNOWN(65535);

    private final int value;

    GoHomeState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
