// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.flightcontroller.LEDsSettings (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.flightcontroller;

import java.util.Objects;

public class LEDsSettings {
    private Boolean frontLEDsOn;
    private Boolean statusIndicatorLEDsOn;
    private Boolean rearLEDsOn;
    private Boolean navigationLEDsOn;

    public LEDsSettings() {
    }

    public Boolean getFrontLEDsOn() {
        return frontLEDsOn;
    }

    public void setFrontLEDsOn(Boolean frontLEDsOn) {
        this.frontLEDsOn = frontLEDsOn;
    }

    public Boolean getStatusIndicatorLEDsOn() {
        return statusIndicatorLEDsOn;
    }

    public void setStatusIndicatorLEDsOn(Boolean statusIndicatorLEDsOn) {
        this.statusIndicatorLEDsOn = statusIndicatorLEDsOn;
    }

    public Boolean getRearLEDsOn() {
        return rearLEDsOn;
    }

    public void setRearLEDsOn(Boolean rearLEDsOn) {
        this.rearLEDsOn = rearLEDsOn;
    }

    public Boolean getNavigationLEDsOn() {
        return navigationLEDsOn;
    }

    public void setNavigationLEDsOn(Boolean navigationLEDsOn) {
        this.navigationLEDsOn = navigationLEDsOn;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LEDsSettings)) return false;
        LEDsSettings other = (LEDsSettings) o;
        return Objects.equals(frontLEDsOn, other.frontLEDsOn) && Objects.equals(statusIndicatorLEDsOn, other.statusIndicatorLEDsOn) && Objects.equals(rearLEDsOn, other.rearLEDsOn) && Objects.equals(navigationLEDsOn, other.navigationLEDsOn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(frontLEDsOn, statusIndicatorLEDsOn, rearLEDsOn, navigationLEDsOn);
    }
}
