// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.waypoint3.model.BreakPointInfo (the served jar holds only an
// API shell of it): where a mission was left: wayline, waypoint and progress along the segment after it.
package dji.v5.manager.aircraft.waypoint3.model;

public class BreakPointInfo {
    private final Integer waylineID;
    private final Integer waypointID;
    private final Double segmentProgress;

    public BreakPointInfo(Integer waylineID, Integer waypointID, Double segmentProgress) {
        this.waylineID = waylineID;
        this.waypointID = waypointID;
        this.segmentProgress = segmentProgress;
    }

    public Integer getWaylineID() {
        return waylineID;
    }

    public Integer getWaypointID() {
        return waypointID;
    }

    public Double getSegmentProgress() {
        return segmentProgress;
    }
}
