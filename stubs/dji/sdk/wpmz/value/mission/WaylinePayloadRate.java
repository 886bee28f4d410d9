// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylinePayloadRate (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylinePayloadRate implements JNIProguardKeepTag {
    RATE_240KHz(0),
    UNKNOWN(65535);

    private static final WaylinePayloadRate[] allValues = values();
    private final int value;

    WaylinePayloadRate(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylinePayloadRate find(int value) {
        for (WaylinePayloadRate item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
