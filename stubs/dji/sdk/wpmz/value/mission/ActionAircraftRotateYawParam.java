// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.ActionAircraftRotateYawParam (the WPMZ library is not served):
// the aircraft-yaw action, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class ActionAircraftRotateYawParam {
    private Double heading = 0.0;
    private WaylineWaypointYawPathMode pathMode = WaylineWaypointYawPathMode.UNKNOWN;

    public ActionAircraftRotateYawParam() {
    }

    public Double getHeading() {
        return heading;
    }

    public void setHeading(Double heading) {
        this.heading = heading;
    }

    public WaylineWaypointYawPathMode getPathMode() {
        return pathMode;
    }

    public void setPathMode(WaylineWaypointYawPathMode pathMode) {
        this.pathMode = pathMode;
    }
}
