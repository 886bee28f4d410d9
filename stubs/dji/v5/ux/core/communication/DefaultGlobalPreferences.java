// Stands in for DJI UX SDK's dji.v5.ux.core.communication.DefaultGlobalPreferences: the unit choices kept in
// shared preferences.
package dji.v5.ux.core.communication;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import dji.v5.ux.core.util.UnitConversionUtil.SpeedMetricUnitType;
import dji.v5.ux.core.util.UnitConversionUtil.TemperatureUnitType;
import dji.v5.ux.core.util.UnitConversionUtil.UnitType;
import dji.v5.ux.core.util.UxSharedPreferencesUtil;

public class DefaultGlobalPreferences implements GlobalPreferencesInterface {
    private final SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, name) -> publish(name);

    public DefaultGlobalPreferences(@NonNull Context context) {
        UxSharedPreferencesUtil.initialize(context);
    }

    @Override
    public void setUpListener() {
        UxSharedPreferencesUtil.getPreferences().registerOnSharedPreferenceChangeListener(listener);
        publish(GlobalPreferenceKeys.UNIT_TYPE);
        publish(GlobalPreferenceKeys.TEMPERATURE_UNIT_TYPE);
        publish(GlobalPreferenceKeys.SPEED_UNIT_TYPE);
    }

    private void publish(String name) {
        Object value;
        if (GlobalPreferenceKeys.UNIT_TYPE.equals(name)) value = getUnitType();
        else if (GlobalPreferenceKeys.TEMPERATURE_UNIT_TYPE.equals(name)) value = getTemperatureUnitType();
        else if (GlobalPreferenceKeys.SPEED_UNIT_TYPE.equals(name)) value = getSpeedUnitType();
        else return;
        ObservableInMemoryKeyedStore.getInstance().setValue(GlobalPreferenceKeys.create(name), value).subscribe();
    }

    @NonNull
    @Override
    public UnitType getUnitType() {
        return UnitType.valueOf(UxSharedPreferencesUtil.getString(GlobalPreferenceKeys.UNIT_TYPE, UnitType.METRIC.name()));
    }

    @Override
    public void setUnitType(@NonNull UnitType unitType) {
        UxSharedPreferencesUtil.putString(GlobalPreferenceKeys.UNIT_TYPE, unitType.name());
    }

    @NonNull
    @Override
    public TemperatureUnitType getTemperatureUnitType() {
        return TemperatureUnitType.valueOf(UxSharedPreferencesUtil.getString(GlobalPreferenceKeys.TEMPERATURE_UNIT_TYPE, TemperatureUnitType.CELSIUS.name()));
    }

    @Override
    public void setTemperatureUnitType(@NonNull TemperatureUnitType temperatureUnitType) {
        UxSharedPreferencesUtil.putString(GlobalPreferenceKeys.TEMPERATURE_UNIT_TYPE, temperatureUnitType.name());
    }

    @NonNull
    @Override
    public SpeedMetricUnitType getSpeedUnitType() {
        return SpeedMetricUnitType.valueOf(UxSharedPreferencesUtil.getString(GlobalPreferenceKeys.SPEED_UNIT_TYPE, SpeedMetricUnitType.METERS_PER_SECOND.name()));
    }

    @Override
    public void setSpeedUnitType(@NonNull SpeedMetricUnitType speedUnitType) {
        UxSharedPreferencesUtil.putString(GlobalPreferenceKeys.SPEED_UNIT_TYPE, speedUnitType.name());
    }
}
