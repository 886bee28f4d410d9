// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraISO (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum CameraISO {
    ISO_100(3),
    ISO_200(4),
    ISO_400(5),
    ISO_800(6),
    ISO_1600(7),
    ISO_3200(8),
    ISO_6400(9),
    ISO_12800(10),
    ISO_25600(11),
    ISO_51200(12),
    ISO_102400(13),
    UNKNOWN(65535);

    private final int value;

    CameraISO(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
