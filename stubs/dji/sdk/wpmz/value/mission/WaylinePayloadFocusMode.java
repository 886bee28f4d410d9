// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylinePayloadFocusMode (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylinePayloadFocusMode implements JNIProguardKeepTag {
    FIRST_POINT(0),
    CUSTOM(1),
    UNKNOWN(65535);

    private static final WaylinePayloadFocusMode[] allValues = values();
    private final int value;

    WaylinePayloadFocusMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylinePayloadFocusMode find(int value) {
        for (WaylinePayloadFocusMode item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
