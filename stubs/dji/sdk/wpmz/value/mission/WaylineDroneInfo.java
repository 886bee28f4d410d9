// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineDroneInfo (the WPMZ library is not served):
// the drone entry of the mission config, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylineDroneInfo {
    private WaylineDroneType droneType = WaylineDroneType.UNKNOWN;
    private Integer droneSubType = 0;

    public WaylineDroneInfo() {
    }

    public WaylineDroneType getDroneType() {
        return droneType;
    }

    public void setDroneType(WaylineDroneType droneType) {
        this.droneType = droneType;
    }

    public Integer getDroneSubType() {
        return droneSubType;
    }

    public void setDroneSubType(Integer droneSubType) {
        this.droneSubType = droneSubType;
    }
}
