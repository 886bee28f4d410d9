// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineActionTriggerType (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineActionTriggerType implements JNIProguardKeepTag {
    REACH_POINT(0),
    MULTIPLE_TIMING(1),
    MULTIPLE_DISTANCE(2),
    UNKNOWN(65535);

    private static final WaylineActionTriggerType[] allValues = values();
    private final int value;

    WaylineActionTriggerType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineActionTriggerType find(int value) {
        for (WaylineActionTriggerType item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
