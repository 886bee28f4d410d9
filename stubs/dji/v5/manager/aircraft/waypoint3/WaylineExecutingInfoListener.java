// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.waypoint3.WaylineExecutingInfoListener (the served jar's copy of
// its default method has no valid bytecode, so the JVM refuses a class implementing it): the listener that
// WaypointMissionManager tells of the executing wayline and of interruptions.
package dji.v5.manager.aircraft.waypoint3;

import dji.v5.common.error.IDJIError;
import dji.v5.manager.aircraft.waypoint3.model.WaylineExecutingInfo;

public interface WaylineExecutingInfoListener {
    void onWaylineExecutingInfoUpdate(WaylineExecutingInfo info);

    default void onWaylineExecutingInterruptReasonUpdate(IDJIError error) {
    }
}
