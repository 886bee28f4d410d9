// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.ThermalAreaMetersureTemperature (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.camera;

public class ThermalAreaMetersureTemperature {
    Double minAreaTemperature;
    Double maxAreaTemperature;

    public ThermalAreaMetersureTemperature() {
    }

    public Double getMinAreaTemperature() {
        return minAreaTemperature;
    }

    public Double getMaxAreaTemperature() {
        return maxAreaTemperature;
    }
}
