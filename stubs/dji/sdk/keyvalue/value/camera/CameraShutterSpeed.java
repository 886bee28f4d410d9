// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraShutterSpeed (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum CameraShutterSpeed {
    SHUTTER_SPEED1_8000(0),
    SHUTTER_SPEED1_6400(1),
    SHUTTER_SPEED1_5000(3),
    SHUTTER_SPEED1_4000(4),
    SHUTTER_SPEED1_3200(5),
    SHUTTER_SPEED1_2500(7),
    SHUTTER_SPEED1_2000(8),
    SHUTTER_SPEED1_1600(9),
    SHUTTER_SPEED1_1250(11),
    SHUTTER_SPEED1_1000(12),
    SHUTTER_SPEED1_800(13),
    SHUTTER_SPEED1_640(15),
    SHUTTER_SPEED1_500(16),
    SHUTTER_SPEED1_400(17),
    SHUTTER_SPEED1_320(19),
    SHUTTER_SPEED1_240(21),
    SHUTTER_SPEED1_200(22),
    SHUTTER_SPEED1_160(24),
    SHUTTER_SPEED1_120(26),
    SHUTTER_SPEED1_100(27),
    SHUTTER_SPEED1_80(29),
    SHUTTER_SPEED1_60(30),
    SHUTTER_SPEED1_50(31),
    SHUTTER_SPEED1_40(32),
    SHUTTER_SPEED1_30(33),
    SHUTTER_SPEED_AUTO(80),
    UNKNOWN(65535);

    private final int value;

    CameraShutterSpeed(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
