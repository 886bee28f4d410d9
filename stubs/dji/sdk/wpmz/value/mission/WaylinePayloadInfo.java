// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylinePayloadInfo (the WPMZ library is not served):
// a payload entry of the mission config, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylinePayloadInfo {
    private WaylinePayloadType payloadType = WaylinePayloadType.UNKNOWN;
    private Integer payloadPositionIndex = 0;
    private boolean isPayloadPositionIndexSet = false;

    public WaylinePayloadInfo() {
    }

    public WaylinePayloadType getPayloadType() {
        return payloadType;
    }

    public void setPayloadType(WaylinePayloadType payloadType) {
        this.payloadType = payloadType;
    }

    public Integer getPayloadPositionIndex() {
        return payloadPositionIndex;
    }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }

    public boolean isPayloadPositionIndexSet() {
        return isPayloadPositionIndexSet;
    }

    public void setPayloadPositionIndexSet(boolean value) {
        this.isPayloadPositionIndexSet = value;
    }
}
