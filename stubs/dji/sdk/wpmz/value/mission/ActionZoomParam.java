// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.ActionZoomParam (the WPMZ library is not served):
// the zoom action, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class ActionZoomParam {
    private Integer payloadPositionIndex = 0;
    private Double focalLength = 0.0;
    private boolean isUseFocalFactor = false;

    public ActionZoomParam() {
    }

    public Integer getPayloadPositionIndex() {
        return payloadPositionIndex;
    }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }

    public Double getFocalLength() {
        return focalLength;
    }

    public void setFocalLength(Double focalLength) {
        this.focalLength = focalLength;
    }

    public boolean isUseFocalFactor() {
        return isUseFocalFactor;
    }

    public void setUseFocalFactor(boolean value) {
        this.isUseFocalFactor = value;
    }
}
