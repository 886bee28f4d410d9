// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineGimbalActuatorRotateMode (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineGimbalActuatorRotateMode implements JNIProguardKeepTag {
    ABSOLUTE_ANGLE(0),
    UNKNOWN(65535);

    private static final WaylineGimbalActuatorRotateMode[] allValues = values();
    private final int value;

    WaylineGimbalActuatorRotateMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineGimbalActuatorRotateMode find(int value) {
        for (WaylineGimbalActuatorRotateMode item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
