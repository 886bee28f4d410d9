// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.ThermalGainModeTemperatureRange (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.camera;

public class ThermalGainModeTemperatureRange {
    Double lowGainMin;
    Double lowGainMax;
    Double highGainMin;
    Double highGainMax;

    public ThermalGainModeTemperatureRange() {
    }

    public Double getLowGainMin() {
        return lowGainMin;
    }

    public Double getLowGainMax() {
        return lowGainMax;
    }

    public Double getHighGainMin() {
        return highGainMin;
    }

    public Double getHighGainMax() {
        return highGainMax;
    }
}
