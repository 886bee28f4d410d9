// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineActionType (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineActionType implements JNIProguardKeepTag {
    TAKE_PHOTO(0),
    START_RECORD(1),
    STOP_RECORD(2),
    ZOOM(3),
    CUSTOM_DIR_NAME(4),
    GIMBAL_ROTATE(5),
    HOVER(6),
    ROTATE_YAW(7),
    ORIENTED_PHOTO(8),
    START_TIME_LAPSE(9),
    UNKNOWN(65535);

    private static final WaylineActionType[] allValues = values();
    private final int value;

    WaylineActionType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineActionType find(int value) {
        for (WaylineActionType item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
