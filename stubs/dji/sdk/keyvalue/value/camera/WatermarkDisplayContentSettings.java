// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.WatermarkDisplayContentSettings (the served jar holds only an API shell
// of it): a plain value with the members the app uses, equal, as the SDK's, only to itself.
package dji.sdk.keyvalue.value.camera;

import dji.sdk.keyvalue.value.common.ControlLocation;

public class WatermarkDisplayContentSettings {
    private Boolean droneTypeEnabled = false;
    private Boolean droneSnEnabled = false;
    private Boolean dateTimeEnabled = false;
    private Boolean gpsLonLatEnabled = false;
    private Boolean gpsAltitudeEnabled = false;
    private Boolean userCustomStringEnabled = false;
    private ControlLocation screenLocation;

    public WatermarkDisplayContentSettings() {
    }

    public Boolean getDroneTypeEnabled() {
        return droneTypeEnabled;
    }

    public void setDroneTypeEnabled(Boolean droneTypeEnabled) {
        this.droneTypeEnabled = droneTypeEnabled;
    }

    public Boolean getDroneSnEnabled() {
        return droneSnEnabled;
    }

    public void setDroneSnEnabled(Boolean droneSnEnabled) {
        this.droneSnEnabled = droneSnEnabled;
    }

    public Boolean getDateTimeEnabled() {
        return dateTimeEnabled;
    }

    public void setDateTimeEnabled(Boolean dateTimeEnabled) {
        this.dateTimeEnabled = dateTimeEnabled;
    }

    public Boolean getGpsLonLatEnabled() {
        return gpsLonLatEnabled;
    }

    public void setGpsLonLatEnabled(Boolean gpsLonLatEnabled) {
        this.gpsLonLatEnabled = gpsLonLatEnabled;
    }

    public Boolean getGpsAltitudeEnabled() {
        return gpsAltitudeEnabled;
    }

    public void setGpsAltitudeEnabled(Boolean gpsAltitudeEnabled) {
        this.gpsAltitudeEnabled = gpsAltitudeEnabled;
    }

    public Boolean getUserCustomStringEnabled() {
        return userCustomStringEnabled;
    }

    public void setUserCustomStringEnabled(Boolean userCustomStringEnabled) {
        this.userCustomStringEnabled = userCustomStringEnabled;
    }

    public ControlLocation getScreenLocation() {
        return screenLocation;
    }

    public void setScreenLocation(ControlLocation screenLocation) {
        this.screenLocation = screenLocation;
    }

}
