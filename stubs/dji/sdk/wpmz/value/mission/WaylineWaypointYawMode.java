// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineWaypointYawMode (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineWaypointYawMode implements JNIProguardKeepTag {
    FOLLOW_WAYLINE(0),
    MANUALLY(1),
    FIXED(2),
    SMOOTH_TRANSITION(3),
    UNKNOWN(65535);

    private static final WaylineWaypointYawMode[] allValues = values();
    private final int value;

    WaylineWaypointYawMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineWaypointYawMode find(int value) {
        for (WaylineWaypointYawMode item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
