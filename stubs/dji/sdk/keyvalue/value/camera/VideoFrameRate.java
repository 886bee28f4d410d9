// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.VideoFrameRate (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum VideoFrameRate {
    RATE_30FPS(2),
    UNKNOWN(65535);

    private final int value;

    VideoFrameRate(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
