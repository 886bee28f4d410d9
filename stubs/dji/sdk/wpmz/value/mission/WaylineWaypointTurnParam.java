// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineWaypointTurnParam (the WPMZ library is not served):
// a waypoint turn setting, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylineWaypointTurnParam {
    private WaylineWaypointTurnMode turnMode = WaylineWaypointTurnMode.UNKNOWN;
    private Double turnDampingDistance = 0.0;

    public WaylineWaypointTurnParam() {
    }

    public WaylineWaypointTurnMode getTurnMode() {
        return turnMode;
    }

    public void setTurnMode(WaylineWaypointTurnMode turnMode) {
        this.turnMode = turnMode;
    }

    public Double getTurnDampingDistance() {
        return turnDampingDistance;
    }

    public void setTurnDampingDistance(Double turnDampingDistance) {
        this.turnDampingDistance = turnDampingDistance;
    }
}
