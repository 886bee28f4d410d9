// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineWaypoint (the WPMZ library is not served):
// one waypoint of a template, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylineWaypoint {
    private Integer waypointIndex = 0;
    private WaylineLocationCoordinate2D location = new WaylineLocationCoordinate2D();
    private Boolean useGlobalFlightHeight = false;
    private Double height = 0.0;
    private Double ellipsoidHeight = 0.0;
    private Boolean useGlobalTurnParam = false;
    private WaylineWaypointTurnParam turnParam = new WaylineWaypointTurnParam();
    private boolean isWaylineWaypointTurnParamSet = false;
    private Boolean useStraightLine = false;
    private Boolean useGlobalAutoFlightSpeed = false;
    private Double speed = 0.0;
    private Double gimbalPitchAngle = 0.0;
    private Boolean useGlobalYawParam = false;
    private WaylineWaypointYawParam yawParam = new WaylineWaypointYawParam();
    private boolean isWaylineWaypointYawParamSet = false;

    public WaylineWaypoint() {
    }

    public Integer getWaypointIndex() {
        return waypointIndex;
    }

    public void setWaypointIndex(Integer waypointIndex) {
        this.waypointIndex = waypointIndex;
    }

    public WaylineLocationCoordinate2D getLocation() {
        return location;
    }

    public void setLocation(WaylineLocationCoordinate2D location) {
        this.location = location;
    }

    public Boolean getUseGlobalFlightHeight() {
        return useGlobalFlightHeight;
    }

    public void setUseGlobalFlightHeight(Boolean useGlobalFlightHeight) {
        this.useGlobalFlightHeight = useGlobalFlightHeight;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Double getEllipsoidHeight() {
        return ellipsoidHeight;
    }

    public void setEllipsoidHeight(Double ellipsoidHeight) {
        this.ellipsoidHeight = ellipsoidHeight;
    }

    public Boolean getUseGlobalTurnParam() {
        return useGlobalTurnParam;
    }

    public void setUseGlobalTurnParam(Boolean useGlobalTurnParam) {
        this.useGlobalTurnParam = useGlobalTurnParam;
    }

    public WaylineWaypointTurnParam getTurnParam() {
        return turnParam;
    }

    public void setTurnParam(WaylineWaypointTurnParam turnParam) {
        this.turnParam = turnParam;
    }

    public boolean isWaylineWaypointTurnParamSet() {
        return isWaylineWaypointTurnParamSet;
    }

    public void setWaylineWaypointTurnParamSet(boolean value) {
        this.isWaylineWaypointTurnParamSet = value;
    }

    public Boolean getUseStraightLine() {
        return useStraightLine;
    }

    public void setUseStraightLine(Boolean useStraightLine) {
        this.useStraightLine = useStraightLine;
    }

    public Boolean getUseGlobalAutoFlightSpeed() {
        return useGlobalAutoFlightSpeed;
    }

    public void setUseGlobalAutoFlightSpeed(Boolean useGlobalAutoFlightSpeed) {
        this.useGlobalAutoFlightSpeed = useGlobalAutoFlightSpeed;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public Double getGimbalPitchAngle() {
        return gimbalPitchAngle;
    }

    public void setGimbalPitchAngle(Double gimbalPitchAngle) {
        this.gimbalPitchAngle = gimbalPitchAngle;
    }

    public Boolean getUseGlobalYawParam() {
        return useGlobalYawParam;
    }

    public void setUseGlobalYawParam(Boolean useGlobalYawParam) {
        this.useGlobalYawParam = useGlobalYawParam;
    }

    public WaylineWaypointYawParam getYawParam() {
        return yawParam;
    }

    public void setYawParam(WaylineWaypointYawParam yawParam) {
        this.yawParam = yawParam;
    }

    public boolean isWaylineWaypointYawParamSet() {
        return isWaylineWaypointYawParamSet;
    }

    public void setWaylineWaypointYawParamSet(boolean value) {
        this.isWaylineWaypointYawParamSet = value;
    }
}
