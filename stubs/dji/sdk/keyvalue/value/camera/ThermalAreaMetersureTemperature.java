// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.ThermalAreaMetersureTemperature (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.camera;

public class ThermalAreaMetersureTemperature {

    public ThermalAreaMetersureTemperature() {
    }
}
