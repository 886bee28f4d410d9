/*
 * Maps integer codes to waypoint pitch modes: MANUALLY is 0 and USE_POINT_SETTING is 1, and find
 * resolves any other code to UNKNOWN.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineWaypointPitchMode implements JNIProguardKeepTag {
    MANUALLY(0),
    USE_POINT_SETTING(1),
    UNKNOWN(65535);
    
    private static final WaylineWaypointPitchMode[] allValues = values();
    private int value;

    private WaylineWaypointPitchMode(int value) {
        this.value = value;
    }

    /**
     * Returns the stored code, which is the number find compares against.
     */
    public int value() {
        return this.value;
    }

    public boolean equals(int i) {
        return this.value == i;
    }

    /**
     * Returns the first constant whose code matches, so find(0) gives MANUALLY. find(3) matches
     * nothing and yields UNKNOWN with value() 3.
     */
    public static WaylineWaypointPitchMode find(int value) {
        WaylineWaypointPitchMode waylineWaypointPitchMode = null;
        int index = 0;
        while (index < allValues.length) {
            if (allValues[index].equals(value)) {
                waylineWaypointPitchMode = allValues[index];
                break;
            }
            index++;
        }
        // Unmatched values map to UNKNOWN, which then carries the raw value.
        if (waylineWaypointPitchMode == null) {
            waylineWaypointPitchMode = UNKNOWN;
            waylineWaypointPitchMode.value = value;
        }
        return waylineWaypointPitchMode;
    }
}
