// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineOrientedPhotoModeType (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineOrientedPhotoModeType implements JNIProguardKeepTag {
    NORMAL_PHOTO(0),
    UNKNOWN(65535);

    private static final WaylineOrientedPhotoModeType[] allValues = values();
    private final int value;

    WaylineOrientedPhotoModeType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineOrientedPhotoModeType find(int value) {
        for (WaylineOrientedPhotoModeType item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
