// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylinePositioningType (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylinePositioningType implements JNIProguardKeepTag {
    GPS(0),
    UNKNOWN(65535);

    private static final WaylinePositioningType[] allValues = values();
    private final int value;

    WaylinePositioningType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylinePositioningType find(int value) {
        for (WaylinePositioningType item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
