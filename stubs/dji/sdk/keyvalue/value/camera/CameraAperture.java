// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraAperture (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum CameraAperture {
    F_AUTO(0),
    F2_8(17),
    F3_2(18),
    F4(22),
    F5(26),
    F5_6(27),
    F6_3(28),
    F7_1(31),
    F8(32),
    F9(33),
    F10(36),
    F11(37),
    F13(38),
    F14(39),
    F16(40),
    UNKNOWN(65535);

    private final int value;

    CameraAperture(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
