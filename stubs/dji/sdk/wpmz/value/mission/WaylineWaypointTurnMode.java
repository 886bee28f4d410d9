// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineWaypointTurnMode (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineWaypointTurnMode implements JNIProguardKeepTag {
    COORDINATE_TURN(0),
    TO_POINT_AND_STOP_WITH_DISCONTINUITY_CURVATURE(1),
    TO_POINT_AND_STOP_WITH_CONTINUITY_CURVATURE(2),
    TO_POINT_AND_PASS_WITH_CONTINUITY_CURVATURE(3),
    UNKNOWN(65535);

    private static final WaylineWaypointTurnMode[] allValues = values();
    private final int value;

    WaylineWaypointTurnMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineWaypointTurnMode find(int value) {
        for (WaylineWaypointTurnMode item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
