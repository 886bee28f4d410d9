/*
 * Maps integer codes to gimbal heading modes at waypoints, with codes 0 to 4 plus UNKNOWN at
 * 65535. find reverses value() by scanning the constants and returns UNKNOWN for any other code.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineWaypointGimbalHeadingMode implements JNIProguardKeepTag {
    FOLLOW_WAYLINE(0),
    FIXED(1),
    MANUALLY(2),
    TOWARD_POI(3),
    SMOOTH_TRANSITION(4),
    UNKNOWN(65535);
    
    private static final WaylineWaypointGimbalHeadingMode[] allValues = values();
    /**
     * Not final because find overwrites it on UNKNOWN. Since UNKNOWN is one shared constant, its
     * value() reports the latest unmatched code passed to find.
     */
    private int value;

    private WaylineWaypointGimbalHeadingMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Overloads rather than overrides Object.equals, so it compares only the numeric code.
     */
    public boolean equals(int i) {
        return this.value == i;
    }

    public static WaylineWaypointGimbalHeadingMode find(int value) {
        WaylineWaypointGimbalHeadingMode waylineWaypointGimbalHeadingMode = null;
        int index = 0;
        while (index < allValues.length) {
            if (allValues[index].equals(value)) {
                waylineWaypointGimbalHeadingMode = allValues[index];
                break;
            }
            index++;
        }
        // Unmatched values map to UNKNOWN, which then carries the raw value.
        if (waylineWaypointGimbalHeadingMode == null) {
            waylineWaypointGimbalHeadingMode = UNKNOWN;
            waylineWaypointGimbalHeadingMode.value = value;
        }
        return waylineWaypointGimbalHeadingMode;
    }
}
