// Stands in for DJI UX SDK's dji.v5.ux.core.communication.GlobalPreferenceKeys: keys of the global unit preferences.
package dji.v5.ux.core.communication;

public final class GlobalPreferenceKeys extends UXKeys {
    public static final String UNIT_TYPE = "UnitType";
    public static final String TEMPERATURE_UNIT_TYPE = "TemperatureUnitType";
    public static final String SPEED_UNIT_TYPE = "SpeedUnitType";

    private GlobalPreferenceKeys() {
    }
}
