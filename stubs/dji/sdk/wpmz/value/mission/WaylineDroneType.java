// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineDroneType (the WPMZ library is not
// served): the drone families the app's WaypointMissionDroneTypeOption names.
package dji.sdk.wpmz.value.mission;

public enum WaylineDroneType {
    PM320,
    PM430,
    PM431,
    WM265,
    UNKNOWN
}
