// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineActionOrientedPhotoGimbalStateInformation (the WPMZ library is not served):
// the gimbal angles of an oriented photo, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylineActionOrientedPhotoGimbalStateInformation {
    private Double pitch = 0.0;
    private Double yaw = 0.0;

    public WaylineActionOrientedPhotoGimbalStateInformation() {
    }

    public Double getPitch() {
        return pitch;
    }

    public void setPitch(Double pitch) {
        this.pitch = pitch;
    }

    public Double getYaw() {
        return yaw;
    }

    public void setYaw(Double yaw) {
        this.yaw = yaw;
    }
}
