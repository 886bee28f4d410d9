// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineTemplateWaypointInfo (the WPMZ library is not served):
// the waypoint part of a template, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

import java.util.ArrayList;
import java.util.List;

public class WaylineTemplateWaypointInfo {
    private WaylineWaypointYawParam globalYawParam = new WaylineWaypointYawParam();
    private boolean isTemplateGlobalYawParamSet = false;
    private WaylineWaypointPitchMode pitchMode = WaylineWaypointPitchMode.UNKNOWN;
    private Double globalFlightHeight = 0.0;
    private boolean isGlobalFlightHeightSet = false;
    private WaylineWaypointTurnMode globalTurnMode = WaylineWaypointTurnMode.UNKNOWN;
    private boolean isTemplateGlobalTurnModeSet = false;
    private Boolean useStraightLine = false;
    private List<WaylineActionGroup> actionGroups = new ArrayList<>();
    private List<WaylineWaypoint> waypoints = new ArrayList<>();

    public WaylineTemplateWaypointInfo() {
    }

    public WaylineWaypointYawParam getGlobalYawParam() {
        return globalYawParam;
    }

    public void setGlobalYawParam(WaylineWaypointYawParam globalYawParam) {
        this.globalYawParam = globalYawParam;
    }

    public boolean isTemplateGlobalYawParamSet() {
        return isTemplateGlobalYawParamSet;
    }

    public void setTemplateGlobalYawParamSet(boolean value) {
        this.isTemplateGlobalYawParamSet = value;
    }

    public WaylineWaypointPitchMode getPitchMode() {
        return pitchMode;
    }

    public void setPitchMode(WaylineWaypointPitchMode pitchMode) {
        this.pitchMode = pitchMode;
    }

    public Double getGlobalFlightHeight() {
        return globalFlightHeight;
    }

    public void setGlobalFlightHeight(Double globalFlightHeight) {
        this.globalFlightHeight = globalFlightHeight;
    }

    public boolean isGlobalFlightHeightSet() {
        return isGlobalFlightHeightSet;
    }

    public void setGlobalFlightHeightSet(boolean value) {
        this.isGlobalFlightHeightSet = value;
    }

    public WaylineWaypointTurnMode getGlobalTurnMode() {
        return globalTurnMode;
    }

    public void setGlobalTurnMode(WaylineWaypointTurnMode globalTurnMode) {
        this.globalTurnMode = globalTurnMode;
    }

    public boolean isTemplateGlobalTurnModeSet() {
        return isTemplateGlobalTurnModeSet;
    }

    public void setTemplateGlobalTurnModeSet(boolean value) {
        this.isTemplateGlobalTurnModeSet = value;
    }

    public Boolean getUseStraightLine() {
        return useStraightLine;
    }

    public void setUseStraightLine(Boolean useStraightLine) {
        this.useStraightLine = useStraightLine;
    }

    public List<WaylineActionGroup> getActionGroups() {
        return actionGroups;
    }

    public void setActionGroups(List<WaylineActionGroup> actionGroups) {
        this.actionGroups = actionGroups;
    }

    public List<WaylineWaypoint> getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(List<WaylineWaypoint> waypoints) {
        this.waypoints = waypoints;
    }
}
