// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineLocationCoordinate3D (the WPMZ library is not served):
// a point with altitude, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylineLocationCoordinate3D {
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    private Double altitude = 0.0;

    public WaylineLocationCoordinate3D() {
    }

    public WaylineLocationCoordinate3D(Double latitude, Double longitude, Double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }
}
