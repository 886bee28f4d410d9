// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.common.RelativePosition (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.common;

public enum RelativePosition {
    POSITION_END(0),
    UNKNOWN(65535);

    private final int value;

    RelativePosition(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
