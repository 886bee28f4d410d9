// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraMode (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum CameraMode {
    PHOTO_NORMAL(0),
    VIDEO_NORMAL(1),
    PHOTO_INTERVAL(4),
    UNKNOWN(65535);

    private final int value;

    CameraMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean isPhotoMode() {
        return name().startsWith("PHOTO_");
    }

    public boolean isVideoMode() {
        return name().startsWith("VIDEO_");
    }
}
