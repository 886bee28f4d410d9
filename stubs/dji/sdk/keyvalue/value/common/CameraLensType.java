// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.common.CameraLensType (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.common;

public enum CameraLensType {
    CAMERA_LENS_ZOOM(0),
    CAMERA_LENS_WIDE(1),
    CAMERA_LENS_THERMAL(2),
    CAMERA_LENS_MS_G(3),
    CAMERA_LENS_MS_R(4),
    CAMERA_LENS_MS_RE(5),
    CAMERA_LENS_MS_NIR(6),
    CAMERA_LENS_MS_NDVI(7),
    CAMERA_LENS_RGB(8),
    CAMERA_LENS_DEFAULT(10),
    UNKNOWN(65535);

    private final int value;

    CameraLensType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static CameraLensType find(int value) {
        for (CameraLensType item : values()) {
            if (item.value == value) return item;
        }
        return UNKNOWN;
    }
}
