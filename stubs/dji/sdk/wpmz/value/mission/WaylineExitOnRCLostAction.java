// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineExitOnRCLostAction (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineExitOnRCLostAction implements JNIProguardKeepTag {
    GO_BACK(0),
    LANDING(1),
    HOVER(2),
    UNKNOWN(65535);

    private static final WaylineExitOnRCLostAction[] allValues = values();
    private final int value;

    WaylineExitOnRCLostAction(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineExitOnRCLostAction find(int value) {
        for (WaylineExitOnRCLostAction item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
