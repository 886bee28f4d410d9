// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.CameraLensType (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum CameraLensType implements JNIProguardKeepTag {
    CAMERA_LENS_DEFAULT(0),
    UNKNOWN(65535);

    private static final CameraLensType[] allValues = values();
    private final int value;

    CameraLensType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static CameraLensType find(int value) {
        for (CameraLensType item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
