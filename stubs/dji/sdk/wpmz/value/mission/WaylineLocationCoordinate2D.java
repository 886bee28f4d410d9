// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineLocationCoordinate2D (the WPMZ library is not served):
// a waypoint position, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylineLocationCoordinate2D {
    private Double latitude = 0.0;
    private Double longitude = 0.0;

    public WaylineLocationCoordinate2D() {
    }

    public WaylineLocationCoordinate2D(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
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
}
