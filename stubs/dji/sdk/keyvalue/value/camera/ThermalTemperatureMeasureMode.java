// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.ThermalTemperatureMeasureMode (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum ThermalTemperatureMeasureMode {
    REGION(2),
    UNKNOWN(65535);

    private final int value;

    ThermalTemperatureMeasureMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
