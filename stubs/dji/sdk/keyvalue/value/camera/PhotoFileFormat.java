// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.PhotoFileFormat (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum PhotoFileFormat {
    RAW(0),
    JPEG(1),
    RAW_JPEG(2),
    TIFF_8_BIT(3),
    TIFF_14_BIT(4),
    TIFF_14_BIT_LINEAR_LOW_TEMP_RESOLUTION(5),
    TIFF_14_BIT_LINEAR_HIGH_TEMP_RESOLUTION(6),
    RADIOMETRIC_JPEG(7),
    YUV_RAW(8),
    HEIC(9),
    RAW_HEIC(10),
    RAW_8_BIT(11),
    DLT664(12),
    JLS_HEIC(13),
    UNKNOWN(65535);

    private final int value;

    PhotoFileFormat(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
