// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylinePayloadType (the WPMZ library is not served):
// the entries the app names, with the WPML enum values (droneEnumValue / payloadEnumValue) the app's
// template reader maps, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylinePayloadType implements JNIProguardKeepTag {
    WM265E(66),
    WM265T(67),
    WM265M(68),
    UNKNOWN(65535);

    private static final WaylinePayloadType[] allValues = values();
    private final int value;

    WaylinePayloadType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylinePayloadType find(int value) {
        for (WaylinePayloadType item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
