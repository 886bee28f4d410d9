// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylinePayloadMeteringMode (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylinePayloadMeteringMode implements JNIProguardKeepTag {
    AVERAGE(0),
    UNKNOWN(65535);

    private static final WaylinePayloadMeteringMode[] allValues = values();
    private final int value;

    WaylinePayloadMeteringMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylinePayloadMeteringMode find(int value) {
        for (WaylinePayloadMeteringMode item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
