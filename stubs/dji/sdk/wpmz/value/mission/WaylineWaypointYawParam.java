// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineWaypointYawParam (the WPMZ library is not served):
// a yaw setting (global or per waypoint), as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylineWaypointYawParam {
    private WaylineWaypointYawMode yawMode = WaylineWaypointYawMode.UNKNOWN;
    private Double yawAngle = 0.0;
    private Integer poiIndex = 0;
    private WaylineLocationCoordinate3D poiLocation = new WaylineLocationCoordinate3D();
    private WaylineWaypointYawPathMode yawPathMode = WaylineWaypointYawPathMode.UNKNOWN;

    public WaylineWaypointYawParam() {
    }

    public WaylineWaypointYawMode getYawMode() {
        return yawMode;
    }

    public void setYawMode(WaylineWaypointYawMode yawMode) {
        this.yawMode = yawMode;
    }

    public Double getYawAngle() {
        return yawAngle;
    }

    public void setYawAngle(Double yawAngle) {
        this.yawAngle = yawAngle;
    }

    public Integer getPoiIndex() {
        return poiIndex;
    }

    public void setPoiIndex(Integer poiIndex) {
        this.poiIndex = poiIndex;
    }

    public WaylineLocationCoordinate3D getPoiLocation() {
        return poiLocation;
    }

    public void setPoiLocation(WaylineLocationCoordinate3D poiLocation) {
        this.poiLocation = poiLocation;
    }

    public WaylineWaypointYawPathMode getYawPathMode() {
        return yawPathMode;
    }

    public void setYawPathMode(WaylineWaypointYawPathMode yawPathMode) {
        this.yawPathMode = yawPathMode;
    }
}
