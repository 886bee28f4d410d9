// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylinePayloadParam (the WPMZ library is not served):
// a payload setting of a template, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylinePayloadParam {
    private Boolean dewarpingEnable = false;
    private boolean isDewarpingEnableSet = false;
    private Boolean modelColoringEnable = false;
    private boolean isModelColoringEnableSet = false;
    private Integer payloadPositionIndex = 0;
    private boolean isPayloadPositionIndexSet = false;
    private WaylinePayloadMeteringMode meteringMode = WaylinePayloadMeteringMode.UNKNOWN;
    private WaylinePayloadReturnMode returnMode = WaylinePayloadReturnMode.UNKNOWN;
    private WaylinePayloadScanningMode scanningMode = WaylinePayloadScanningMode.UNKNOWN;
    private WaylinePayloadRate samplingRate = WaylinePayloadRate.UNKNOWN;

    public WaylinePayloadParam() {
    }

    public Boolean getDewarpingEnable() {
        return dewarpingEnable;
    }

    public void setDewarpingEnable(Boolean dewarpingEnable) {
        this.dewarpingEnable = dewarpingEnable;
    }

    public boolean isDewarpingEnableSet() {
        return isDewarpingEnableSet;
    }

    public void setDewarpingEnableSet(boolean value) {
        this.isDewarpingEnableSet = value;
    }

    public Boolean getModelColoringEnable() {
        return modelColoringEnable;
    }

    public void setModelColoringEnable(Boolean modelColoringEnable) {
        this.modelColoringEnable = modelColoringEnable;
    }

    public boolean isModelColoringEnableSet() {
        return isModelColoringEnableSet;
    }

    public void setModelColoringEnableSet(boolean value) {
        this.isModelColoringEnableSet = value;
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

    public WaylinePayloadMeteringMode getMeteringMode() {
        return meteringMode;
    }

    public void setMeteringMode(WaylinePayloadMeteringMode meteringMode) {
        this.meteringMode = meteringMode;
    }

    public WaylinePayloadReturnMode getReturnMode() {
        return returnMode;
    }

    public void setReturnMode(WaylinePayloadReturnMode returnMode) {
        this.returnMode = returnMode;
    }

    public WaylinePayloadScanningMode getScanningMode() {
        return scanningMode;
    }

    public void setScanningMode(WaylinePayloadScanningMode scanningMode) {
        this.scanningMode = scanningMode;
    }

    public WaylinePayloadRate getSamplingRate() {
        return samplingRate;
    }

    public void setSamplingRate(WaylinePayloadRate samplingRate) {
        this.samplingRate = samplingRate;
    }
}
