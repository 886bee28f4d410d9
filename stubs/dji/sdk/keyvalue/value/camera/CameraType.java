// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.CameraType (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum CameraType {
    ZENMUSE_H20(20),
    ZENMUSE_H20T(21),
    ZENMUSE_H20N(33),
    M3E(34),
    M3T(35),
    M3M(36),
    DJI_MINI_3_PRO(31),
    DJI_MINI_3(38),
    DJI_MINI_4_PRO(42),
    NOT_SUPPORTED(49);

    private final int value;

    CameraType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
