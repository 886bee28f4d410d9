// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.battery.BatteryLedsInfo (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.battery;

import java.util.Objects;

public class BatteryLedsInfo {
    private Boolean aircraftLed;
    private Boolean batteryLed;

    public BatteryLedsInfo() {
    }

    public Boolean getAircraftLed() {
        return aircraftLed;
    }

    public void setAircraftLed(Boolean aircraftLed) {
        this.aircraftLed = aircraftLed;
    }

    public Boolean getBatteryLed() {
        return batteryLed;
    }

    public void setBatteryLed(Boolean batteryLed) {
        this.batteryLed = batteryLed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BatteryLedsInfo)) return false;
        BatteryLedsInfo other = (BatteryLedsInfo) o;
        return Objects.equals(aircraftLed, other.aircraftLed) && Objects.equals(batteryLed, other.batteryLed);
    }

    @Override
    public int hashCode() {
        return Objects.hash(aircraftLed, batteryLed);
    }
}
