// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.remotecontroller.PairingState (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.remotecontroller;

public enum PairingState {
    UNPAIRED(0),
    PAIRING(1),
    PAIRED(2),
    UNKNOWN(65535);

    private final int value;

    PairingState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
