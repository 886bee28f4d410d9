/*
 * Maps integer codes to the transitional avoid-around setting. The constructor stores each
 * constant's code, value() and equals(int) expose it, and find turns a raw code back into a
 * constant, falling back to UNKNOWN.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineTransitionalAvoidAroundMode implements JNIProguardKeepTag {
    DISABLE(0),
    ENABLE(1),
    UNKNOWN(65535);
    
    /**
     * Filled once, so each find call scans the constants without building a fresh array from
     * values().
     */
    private static final WaylineTransitionalAvoidAroundMode[] allValues = values();
    private int value;

    private WaylineTransitionalAvoidAroundMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public boolean equals(int i) {
        return this.value == i;
    }

    /**
     * Scans the constants in declaration order. For example, find(1) returns ENABLE, while find(7)
     * matches nothing and returns UNKNOWN, whose value() then reads 7.
     */
    public static WaylineTransitionalAvoidAroundMode find(int value) {
        WaylineTransitionalAvoidAroundMode waylineTransitionalAvoidAroundMode = null;
        int index = 0;
        while (index < allValues.length) {
            if (allValues[index].equals(value)) {
                waylineTransitionalAvoidAroundMode = allValues[index];
                break;
            }
            index++;
        }
        // Unmatched values map to UNKNOWN, which then carries the raw value.
        if (waylineTransitionalAvoidAroundMode == null) {
            waylineTransitionalAvoidAroundMode = UNKNOWN;
            waylineTransitionalAvoidAroundMode.value = value;
        }
        return waylineTransitionalAvoidAroundMode;
    }
}
