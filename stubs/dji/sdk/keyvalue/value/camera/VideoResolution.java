// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.VideoResolution (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum VideoResolution {
    RESOLUTION_640x512(26),
    UNKNOWN(65535);

    private final int value;

    VideoResolution(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
