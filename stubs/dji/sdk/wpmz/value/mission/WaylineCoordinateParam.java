// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineCoordinateParam (the WPMZ library is not served):
// the coordinate system of a template, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylineCoordinateParam {
    private WaylineCoordinateMode coordinateMode = WaylineCoordinateMode.UNKNOWN;
    private WaylinePositioningType positioningType = WaylinePositioningType.UNKNOWN;
    private boolean isWaylinePositioningTypeSet = false;
    private WaylineAltitudeMode altitudeMode = WaylineAltitudeMode.UNKNOWN;

    public WaylineCoordinateParam() {
    }

    public WaylineCoordinateMode getCoordinateMode() {
        return coordinateMode;
    }

    public void setCoordinateMode(WaylineCoordinateMode coordinateMode) {
        this.coordinateMode = coordinateMode;
    }

    public WaylinePositioningType getPositioningType() {
        return positioningType;
    }

    public void setPositioningType(WaylinePositioningType positioningType) {
        this.positioningType = positioningType;
    }

    public boolean isWaylinePositioningTypeSet() {
        return isWaylinePositioningTypeSet;
    }

    public void setWaylinePositioningTypeSet(boolean value) {
        this.isWaylinePositioningTypeSet = value;
    }

    public WaylineAltitudeMode getAltitudeMode() {
        return altitudeMode;
    }

    public void setAltitudeMode(WaylineAltitudeMode altitudeMode) {
        this.altitudeMode = altitudeMode;
    }
}
