// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.airlink.ChannelSelectionMode (the served jar holds only an API
// shell of it): the entries the app names.
package dji.sdk.keyvalue.value.airlink;

public enum ChannelSelectionMode {
    AUTO(0),
    MANUAL(1),
    UNKNOWN(65535);

    private final int value;

    ChannelSelectionMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
