// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineAltitudeMode (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineAltitudeMode implements JNIProguardKeepTag {
    EGM96(0),
    RELATIVE_TO_START_POINT(1),
    ABOVE_GROUND_LEVEL(2),
    UNKNOWN(65535);

    private static final WaylineAltitudeMode[] allValues = values();
    private final int value;

    WaylineAltitudeMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineAltitudeMode find(int value) {
        for (WaylineAltitudeMode item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
