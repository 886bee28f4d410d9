// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineDroneType (the WPMZ library is not served):
// the entries the app names, with the WPML enum values (droneEnumValue / payloadEnumValue) the app's
// template reader maps, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineDroneType implements JNIProguardKeepTag {
    PM320(67),
    PM430(60),
    PM431(89),
    WM265(77),
    UNKNOWN(65535);

    private static final WaylineDroneType[] allValues = values();
    private final int value;

    WaylineDroneType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineDroneType find(int value) {
        for (WaylineDroneType item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
