// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraThermalPalette (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum CameraThermalPalette {
    WHITE_HOT(0),
    BLACK_HOT(1),
    RED_HOT(2),
    GREEN_HOT(3),
    FUSION(4),
    RAINBOW(5),
    IRONBOW1(6),
    IRONBOW2(7),
    ICE_FIRE(8),
    SEPIA(9),
    GLOWBOW(10),
    COLOR1(11),
    COLOR2(12),
    RAIN(13),
    UNKNOWN(65535);

    private final int value;

    CameraThermalPalette(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
