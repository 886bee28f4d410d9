// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineActionsRelationType (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineActionsRelationType implements JNIProguardKeepTag {
    SEQUENCE(0),
    PARALLEL(1),
    LEAF(2),
    UNKNOWN(65535);

    private static final WaylineActionsRelationType[] allValues = values();
    private final int value;

    WaylineActionsRelationType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineActionsRelationType find(int value) {
        for (WaylineActionsRelationType item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
