// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineActionInfo (the WPMZ library is not served):
// one action of an action group, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylineActionInfo {
    private Integer actionId = 0;
    private WaylineActionType actionType = WaylineActionType.UNKNOWN;
    private ActionTakePhotoParam takePhotoParam = new ActionTakePhotoParam();
    private ActionStartRecordParam startRecordParam = new ActionStartRecordParam();
    private ActionStopRecordParam stopRecordParam = new ActionStopRecordParam();
    private ActionAircraftRotateYawParam aircraftRotateYawParam = new ActionAircraftRotateYawParam();
    private ActionAircraftHoverParam aircraftHoverParam = new ActionAircraftHoverParam();
    private ActionGimbalRotateParam gimbalRotateParam = new ActionGimbalRotateParam();
    private ActionZoomParam zoomParam = new ActionZoomParam();
    private ActionCustomDirNameParam customDirNameParam = new ActionCustomDirNameParam();
    private ActionOrientedPhotoParam orientedPhotoParam = new ActionOrientedPhotoParam();

    public WaylineActionInfo() {
    }

    public Integer getActionId() {
        return actionId;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public WaylineActionType getActionType() {
        return actionType;
    }

    public void setActionType(WaylineActionType actionType) {
        this.actionType = actionType;
    }

    public ActionTakePhotoParam getTakePhotoParam() {
        return takePhotoParam;
    }

    public void setTakePhotoParam(ActionTakePhotoParam takePhotoParam) {
        this.takePhotoParam = takePhotoParam;
    }

    public ActionStartRecordParam getStartRecordParam() {
        return startRecordParam;
    }

    public void setStartRecordParam(ActionStartRecordParam startRecordParam) {
        this.startRecordParam = startRecordParam;
    }

    public ActionStopRecordParam getStopRecordParam() {
        return stopRecordParam;
    }

    public void setStopRecordParam(ActionStopRecordParam stopRecordParam) {
        this.stopRecordParam = stopRecordParam;
    }

    public ActionAircraftRotateYawParam getAircraftRotateYawParam() {
        return aircraftRotateYawParam;
    }

    public void setAircraftRotateYawParam(ActionAircraftRotateYawParam aircraftRotateYawParam) {
        this.aircraftRotateYawParam = aircraftRotateYawParam;
    }

    public ActionAircraftHoverParam getAircraftHoverParam() {
        return aircraftHoverParam;
    }

    public void setAircraftHoverParam(ActionAircraftHoverParam aircraftHoverParam) {
        this.aircraftHoverParam = aircraftHoverParam;
    }

    public ActionGimbalRotateParam getGimbalRotateParam() {
        return gimbalRotateParam;
    }

    public void setGimbalRotateParam(ActionGimbalRotateParam gimbalRotateParam) {
        this.gimbalRotateParam = gimbalRotateParam;
    }

    public ActionZoomParam getZoomParam() {
        return zoomParam;
    }

    public void setZoomParam(ActionZoomParam zoomParam) {
        this.zoomParam = zoomParam;
    }

    public ActionCustomDirNameParam getCustomDirNameParam() {
        return customDirNameParam;
    }

    public void setCustomDirNameParam(ActionCustomDirNameParam customDirNameParam) {
        this.customDirNameParam = customDirNameParam;
    }

    public ActionOrientedPhotoParam getOrientedPhotoParam() {
        return orientedPhotoParam;
    }

    public void setOrientedPhotoParam(ActionOrientedPhotoParam orientedPhotoParam) {
        this.orientedPhotoParam = orientedPhotoParam;
    }
}
