// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraExposureCompensation (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum CameraExposureCompensation {
    NEG_3P0EV(6),
    NEG_2P7EV(7),
    NEG_2P3EV(8),
    NEG_2P0EV(9),
    NEG_1P7EV(10),
    NEG_1P3EV(11),
    NEG_1P0EV(12),
    NEG_0P7EV(13),
    NEG_0P3EV(14),
    NEG_0EV(15),
    POS_0P3EV(16),
    POS_0P7EV(17),
    POS_1P0EV(18),
    POS_1P3EV(19),
    POS_1P7EV(20),
    POS_2P0EV(21),
    POS_2P3EV(22),
    POS_2P7EV(23),
    POS_3P0EV(24),
    FIXED(31),
    UNKNOWN(65535);

    private final int value;

    CameraExposureCompensation(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
