// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.PhotoRatio (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum PhotoRatio {
    RATIO_4COLON3(0),
    RATIO_3COLON2(2),
    RATIO_SQUARE(3),
    RATIO_18COLON9(4),
    RATIO_5COLON4(5),
    UNKNOWN(65535);

    private final int value;

    PhotoRatio(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
