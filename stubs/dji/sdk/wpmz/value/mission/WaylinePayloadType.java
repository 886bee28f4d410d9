// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylinePayloadType (the WPMZ library is not
// served): the payloads the app's WaypointMissionCameraModelOption names.
package dji.sdk.wpmz.value.mission;

public enum WaylinePayloadType {
    WM265E,
    WM265T,
    WM265M,
    UNKNOWN
}
