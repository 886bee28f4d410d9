// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylinePayloadReturnMode (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylinePayloadReturnMode implements JNIProguardKeepTag {
    SINGLE_RETURN_STRONGEST(0),
    UNKNOWN(65535);

    private static final WaylinePayloadReturnMode[] allValues = values();
    private final int value;

    WaylinePayloadReturnMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylinePayloadReturnMode find(int value) {
        for (WaylinePayloadReturnMode item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
