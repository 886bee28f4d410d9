// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.rtkbasestation;

public enum RTKReferenceStationSource {
    CUSTOM_NETWORK_SERVICE(4),
    UNKNOWN(65535);

    private final int value;

    RTKReferenceStationSource(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
