// Stands in for DJI UX SDK's dji.v5.ux.core.util.SettingDefinitions: the gimbal a widget steers.
package dji.v5.ux.core.util;

public final class SettingDefinitions {
    private SettingDefinitions() {
    }

    public enum GimbalIndex { PORT, STARBOARD, TOP }
}
