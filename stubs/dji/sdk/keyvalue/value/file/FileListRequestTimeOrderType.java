// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.file.FileListRequestTimeOrderType (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.file;

public enum FileListRequestTimeOrderType {
    OLD_FIRST(0),
    NEW_FIRST(1),
    UNKNOWN(65535);

    private final int value;

    FileListRequestTimeOrderType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
