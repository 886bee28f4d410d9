// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum CameraVideoStreamSourceType {
    DEFAULT_CAMERA(0),
    WIDE_CAMERA(1),
    ZOOM_CAMERA(2),
    INFRARED_CAMERA(3),
    NDVI_CAMERA(4),
    VISION_CAMERA(5),
    MS_G_CAMERA(6),
    MS_R_CAMERA(7),
    MS_RE_CAMERA(8),
    MS_NIR_CAMERA(9),
    UNKNOWN(65535),
    RGB_CAMERA(12);

    private final int value;

    CameraVideoStreamSourceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
