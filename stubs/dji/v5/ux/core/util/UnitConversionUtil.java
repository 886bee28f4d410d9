// Stands in for DJI UX SDK's dji.v5.ux.core.util.UnitConversionUtil: the unit systems widgets show values in.
package dji.v5.ux.core.util;

public final class UnitConversionUtil {
    private UnitConversionUtil() {
    }

    public enum UnitType { METRIC, IMPERIAL }

    public enum TemperatureUnitType { CELSIUS, FAHRENHEIT }

    public enum SpeedMetricUnitType { METERS_PER_SECOND, KM_PER_HOUR, MILES_PER_HOUR }
}
