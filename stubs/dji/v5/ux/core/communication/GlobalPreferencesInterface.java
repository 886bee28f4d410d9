// Stands in for DJI UX SDK's dji.v5.ux.core.communication.GlobalPreferencesInterface: the user's unit choices.
package dji.v5.ux.core.communication;

import androidx.annotation.NonNull;

import dji.v5.ux.core.util.UnitConversionUtil;

public interface GlobalPreferencesInterface {
    /** Publishes the stored choices, now and on each change, to the ObservableInMemoryKeyedStore. */
    void setUpListener();

    @NonNull
    UnitConversionUtil.UnitType getUnitType();

    void setUnitType(@NonNull UnitConversionUtil.UnitType unitType);

    @NonNull
    UnitConversionUtil.TemperatureUnitType getTemperatureUnitType();

    void setTemperatureUnitType(@NonNull UnitConversionUtil.TemperatureUnitType temperatureUnitType);

    @NonNull
    UnitConversionUtil.SpeedMetricUnitType getSpeedUnitType();

    void setSpeedUnitType(@NonNull UnitConversionUtil.SpeedMetricUnitType speedUnitType);
}
