// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.ActionAircraftHoverParam (the WPMZ library is not served):
// the hover action, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class ActionAircraftHoverParam {
    private Double hoverTime = 0.0;

    public ActionAircraftHoverParam() {
    }

    public Double getHoverTime() {
        return hoverTime;
    }

    public void setHoverTime(Double hoverTime) {
        this.hoverTime = hoverTime;
    }
}
