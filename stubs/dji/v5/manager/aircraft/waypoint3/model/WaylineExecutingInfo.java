// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.waypoint3.model.WaylineExecutingInfo (the served jar holds
// only an API shell of it): the wayline and waypoint the simulated aircraft flies.
package dji.v5.manager.aircraft.waypoint3.model;

public class WaylineExecutingInfo {
    private final int waylineID;
    private final int currentWaypointIndex;

    public WaylineExecutingInfo(int waylineID, int currentWaypointIndex) {
        this.waylineID = waylineID;
        this.currentWaypointIndex = currentWaypointIndex;
    }

    public int getWaylineID() {
        return waylineID;
    }

    public int getCurrentWaypointIndex() {
        return currentWaypointIndex;
    }
}
