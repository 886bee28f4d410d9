// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.remotecontroller.RcFirmwareType (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.remotecontroller;

public enum RcFirmwareType {
    M300_RTK(0),
    M350_RTK(1),
    T40(2),
    MAVIC_3(3),
    DJI_AIR_2S(4),
    M30_SERIES(5),
    NOT_SUPPORTED_0(6),
    DJI_MINI_3_PRO(7),
    NOT_SUPPORTED_1(8),
    NOT_SUPPORTED_2(9),
    NOT_SUPPORTED_3(10),
    MAVIC_AIR_2_AND_DJI_MINI_2(11),
    DJI_MINI_3(12),
    UNKNOWN(65535);

    private final int value;

    RcFirmwareType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
