// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylinePayloadScanningMode (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylinePayloadScanningMode implements JNIProguardKeepTag {
    NON_REPETITIVE(0),
    UNKNOWN(65535);

    private static final WaylinePayloadScanningMode[] allValues = values();
    private final int value;

    WaylinePayloadScanningMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylinePayloadScanningMode find(int value) {
        for (WaylinePayloadScanningMode item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
