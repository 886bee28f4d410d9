// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.ActionGimbalRotateParam (the WPMZ library is not served):
// the gimbal-rotate action, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class ActionGimbalRotateParam {
    private Integer payloadPositionIndex = 0;
    private WaylineGimbalActuatorRotateMode rotateMode = WaylineGimbalActuatorRotateMode.UNKNOWN;
    private Boolean enablePitch = false;
    private Double pitch = 0.0;

    public ActionGimbalRotateParam() {
    }

    public Integer getPayloadPositionIndex() {
        return payloadPositionIndex;
    }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }

    public WaylineGimbalActuatorRotateMode getRotateMode() {
        return rotateMode;
    }

    public void setRotateMode(WaylineGimbalActuatorRotateMode rotateMode) {
        this.rotateMode = rotateMode;
    }

    public Boolean getEnablePitch() {
        return enablePitch;
    }

    public void setEnablePitch(Boolean enablePitch) {
        this.enablePitch = enablePitch;
    }

    public Double getPitch() {
        return pitch;
    }

    public void setPitch(Double pitch) {
        this.pitch = pitch;
    }
}
