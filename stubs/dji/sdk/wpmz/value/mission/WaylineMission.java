// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineMission (the WPMZ library is not served):
// the mission header WPMZManager writes (creation and update time), as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylineMission {
    private Double createTime = 0.0;
    private Double updateTime = 0.0;

    public WaylineMission() {
    }

    public Double getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Double createTime) {
        this.createTime = createTime;
    }

    public Double getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Double updateTime) {
        this.updateTime = updateTime;
    }
}
