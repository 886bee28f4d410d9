// Stands in for DJI MSDK v5's dji.sdk.keyvalue.key.GimbalKey (the served jar holds only an API shell of it): the
// keys of this component that the app reads, writes, listens to or performs, each named as in the MSDK.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation;

public class GimbalKey {
    public static final DJIKeyInfo<Attitude> KeyGimbalAttitude =
            new DJIKeyInfo<>("Gimbal", "GimbalAttitude");
    public static final DJIActionKeyInfo<GimbalAngleRotation, EmptyMsg> KeyRotateByAngle =
            new DJIActionKeyInfo<>("Gimbal", "RotateByAngle");
}
