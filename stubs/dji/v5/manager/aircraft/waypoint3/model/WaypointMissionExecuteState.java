// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState (the served jar
// holds only an API shell of it): the entries the app names.
package dji.v5.manager.aircraft.waypoint3.model;

public enum WaypointMissionExecuteState {
    IDLE(0),
    READY(1),
    UPLOADING(2),
    PREPARING(3),
    ENTER_WAYLINE(4),
    EXECUTING(5),
    INTERRUPTED(6),
    RECOVERING(7),
    FINISHED(8),
    RETURN_TO_START_POINT(9);

    private final int value;

    WaypointMissionExecuteState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
