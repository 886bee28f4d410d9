// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.ActionCustomDirNameParam (the WPMZ library is not served):
// the folder-name action, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class ActionCustomDirNameParam {
    private Integer payloadPositionIndex = 0;
    private String directoryName = "";

    public ActionCustomDirNameParam() {
    }

    public Integer getPayloadPositionIndex() {
        return payloadPositionIndex;
    }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }
}
