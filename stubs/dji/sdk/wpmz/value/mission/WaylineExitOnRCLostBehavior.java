// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineExitOnRCLostBehavior (the WPMZ library is not served):
// the entries the app names, in the value()/find() form of the committed WPMZ enums beside it.
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;

public enum WaylineExitOnRCLostBehavior implements JNIProguardKeepTag {
    GO_ON(0),
    EXCUTE_RC_LOST_ACTION(1),
    UNKNOWN(65535);

    private static final WaylineExitOnRCLostBehavior[] allValues = values();
    private final int value;

    WaylineExitOnRCLostBehavior(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static WaylineExitOnRCLostBehavior find(int value) {
        for (WaylineExitOnRCLostBehavior item : allValues) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
