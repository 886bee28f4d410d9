// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineFinishedAction (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineFinishedAction implements JNIProguardKeepTag {
    GO_HOME(0),
    NO_ACTION(1),
    AUTO_LAND(2),
    GOTO_FIRST_WAYPOINT(3),
    UNKNOWN(65535);

    private static final WaylineFinishedAction[] allValues = values();
    private final int value;

    WaylineFinishedAction(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineFinishedAction find(int value) {
        for (WaylineFinishedAction item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
