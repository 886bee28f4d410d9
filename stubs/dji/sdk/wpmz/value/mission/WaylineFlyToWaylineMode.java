// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineFlyToWaylineMode (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineFlyToWaylineMode implements JNIProguardKeepTag {
    SAFELY(0),
    POINT_TO_POINT(1),
    UNKNOWN(65535);

    private static final WaylineFlyToWaylineMode[] allValues = values();
    private final int value;

    WaylineFlyToWaylineMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineFlyToWaylineMode find(int value) {
        for (WaylineFlyToWaylineMode item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
