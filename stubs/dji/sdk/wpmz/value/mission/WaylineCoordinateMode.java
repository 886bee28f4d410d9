// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineCoordinateMode (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineCoordinateMode implements JNIProguardKeepTag {
    WGS84(0),
    UNKNOWN(65535);

    private static final WaylineCoordinateMode[] allValues = values();
    private final int value;

    WaylineCoordinateMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineCoordinateMode find(int value) {
        for (WaylineCoordinateMode item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
