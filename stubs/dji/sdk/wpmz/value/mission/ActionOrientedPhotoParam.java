// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.ActionOrientedPhotoParam (the WPMZ library is not served):
// the oriented-photo (fixed angle shot) action, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class ActionOrientedPhotoParam {
    private String actionUUID = "";
    private Boolean useGlobalPayloadLensIndex = false;
    private WaylineOrientedPhotoModeParam modeParam = new WaylineOrientedPhotoModeParam();
    private WaylineActionOrientedPhotoDeviceInformation device_infos = new WaylineActionOrientedPhotoDeviceInformation();
    private WaylineActionOrientedPhotoFileInformation file_infos = new WaylineActionOrientedPhotoFileInformation();
    private WaylineActionOrientedPhotoGimbalStateInformation gimbal_infos = new WaylineActionOrientedPhotoGimbalStateInformation();
    private Double heading = 0.0;
    private WaylineActionOrientedPhotoCameraStateInformation camera_infos = new WaylineActionOrientedPhotoCameraStateInformation();

    public ActionOrientedPhotoParam() {
    }

    public String getActionUUID() {
        return actionUUID;
    }

    public void setActionUUID(String actionUUID) {
        this.actionUUID = actionUUID;
    }

    public Boolean getUseGlobalPayloadLensIndex() {
        return useGlobalPayloadLensIndex;
    }

    public void setUseGlobalPayloadLensIndex(Boolean useGlobalPayloadLensIndex) {
        this.useGlobalPayloadLensIndex = useGlobalPayloadLensIndex;
    }

    public WaylineOrientedPhotoModeParam getModeParam() {
        return modeParam;
    }

    public void setModeParam(WaylineOrientedPhotoModeParam modeParam) {
        this.modeParam = modeParam;
    }

    public WaylineActionOrientedPhotoDeviceInformation getDevice_infos() {
        return device_infos;
    }

    public void setDevice_infos(WaylineActionOrientedPhotoDeviceInformation device_infos) {
        this.device_infos = device_infos;
    }

    public WaylineActionOrientedPhotoFileInformation getFile_infos() {
        return file_infos;
    }

    public void setFile_infos(WaylineActionOrientedPhotoFileInformation file_infos) {
        this.file_infos = file_infos;
    }

    public WaylineActionOrientedPhotoGimbalStateInformation getGimbal_infos() {
        return gimbal_infos;
    }

    public void setGimbal_infos(WaylineActionOrientedPhotoGimbalStateInformation gimbal_infos) {
        this.gimbal_infos = gimbal_infos;
    }

    public Double getHeading() {
        return heading;
    }

    public void setHeading(Double heading) {
        this.heading = heading;
    }

    public WaylineActionOrientedPhotoCameraStateInformation getCamera_infos() {
        return camera_infos;
    }

    public void setCamera_infos(WaylineActionOrientedPhotoCameraStateInformation camera_infos) {
        this.camera_infos = camera_infos;
    }
}
