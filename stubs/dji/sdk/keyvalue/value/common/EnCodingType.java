// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.common.EnCodingType (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.common;

public enum EnCodingType {
    UTF8(0),
    UNKNOWN(65535);

    private final int value;

    EnCodingType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
