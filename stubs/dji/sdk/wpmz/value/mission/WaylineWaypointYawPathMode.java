// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineWaypointYawPathMode (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineWaypointYawPathMode implements JNIProguardKeepTag {
    CLOCKWISE(0),
    COUNTER_CLOCKWISE(1),
    FOLLOW_BAD_ARC(2),
    UNKNOWN(65535);

    private static final WaylineWaypointYawPathMode[] allValues = values();
    private final int value;

    WaylineWaypointYawPathMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineWaypointYawPathMode find(int value) {
        for (WaylineWaypointYawPathMode item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
