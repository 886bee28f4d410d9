// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineOrientedPhotoModeParam (the WPMZ library is not served):
// the mode of an oriented photo, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylineOrientedPhotoModeParam {
    private WaylineOrientedPhotoModeType modeType = WaylineOrientedPhotoModeType.UNKNOWN;

    public WaylineOrientedPhotoModeParam() {
    }

    public WaylineOrientedPhotoModeType getModeType() {
        return modeType;
    }

    public void setModeType(WaylineOrientedPhotoModeType modeType) {
        this.modeType = modeType;
    }
}
