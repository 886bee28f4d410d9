// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineActionCameraFocusType (the WPMZ library is not served):
// the entry the committed ActionSetFocusTypeParam names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineActionCameraFocusType implements JNIProguardKeepTag {
    UNKNOWN(65535);

    private static final WaylineActionCameraFocusType[] allValues = values();
    private final int value;

    WaylineActionCameraFocusType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineActionCameraFocusType find(int value) {
        for (WaylineActionCameraFocusType item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
