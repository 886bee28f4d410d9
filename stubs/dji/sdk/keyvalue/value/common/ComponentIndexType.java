// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.common.ComponentIndexType (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.common;

public enum ComponentIndexType {
    LEFT_OR_MAIN(0),
    UP(2),
    FPV(7),
    UNKNOWN(65535);

    private final int value;

    ComponentIndexType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
