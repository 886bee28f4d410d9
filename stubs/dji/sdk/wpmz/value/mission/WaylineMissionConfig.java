// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineMissionConfig (the WPMZ library is not served):
// the mission config of a KMZ, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

import java.util.ArrayList;
import java.util.List;

public class WaylineMissionConfig {
    private WaylineFlyToWaylineMode flyToWaylineMode = WaylineFlyToWaylineMode.UNKNOWN;
    private List<WaylinePayloadInfo> payloadInfo = new ArrayList<>();
    private WaylineDroneInfo droneInfo = new WaylineDroneInfo();
    private Double securityTakeOffHeight = 0.0;
    private boolean isSecurityTakeOffHeightSet = false;
    private WaylineFinishedAction finishAction = WaylineFinishedAction.UNKNOWN;
    private WaylineExitOnRCLostBehavior exitOnRCLostBehavior = WaylineExitOnRCLostBehavior.UNKNOWN;
    private WaylineExitOnRCLostAction exitOnRCLostType = WaylineExitOnRCLostAction.UNKNOWN;
    private Double globalTransitionalSpeed = 0.0;

    public WaylineMissionConfig() {
    }

    public WaylineFlyToWaylineMode getFlyToWaylineMode() {
        return flyToWaylineMode;
    }

    public void setFlyToWaylineMode(WaylineFlyToWaylineMode flyToWaylineMode) {
        this.flyToWaylineMode = flyToWaylineMode;
    }

    public List<WaylinePayloadInfo> getPayloadInfo() {
        return payloadInfo;
    }

    public void setPayloadInfo(List<WaylinePayloadInfo> payloadInfo) {
        this.payloadInfo = payloadInfo;
    }

    public WaylineDroneInfo getDroneInfo() {
        return droneInfo;
    }

    public void setDroneInfo(WaylineDroneInfo droneInfo) {
        this.droneInfo = droneInfo;
    }

    public Double getSecurityTakeOffHeight() {
        return securityTakeOffHeight;
    }

    public void setSecurityTakeOffHeight(Double securityTakeOffHeight) {
        this.securityTakeOffHeight = securityTakeOffHeight;
    }

    public boolean isSecurityTakeOffHeightSet() {
        return isSecurityTakeOffHeightSet;
    }

    public void setSecurityTakeOffHeightSet(boolean value) {
        this.isSecurityTakeOffHeightSet = value;
    }

    public WaylineFinishedAction getFinishAction() {
        return finishAction;
    }

    public void setFinishAction(WaylineFinishedAction finishAction) {
        this.finishAction = finishAction;
    }

    public WaylineExitOnRCLostBehavior getExitOnRCLostBehavior() {
        return exitOnRCLostBehavior;
    }

    public void setExitOnRCLostBehavior(WaylineExitOnRCLostBehavior exitOnRCLostBehavior) {
        this.exitOnRCLostBehavior = exitOnRCLostBehavior;
    }

    public WaylineExitOnRCLostAction getExitOnRCLostType() {
        return exitOnRCLostType;
    }

    public void setExitOnRCLostType(WaylineExitOnRCLostAction exitOnRCLostType) {
        this.exitOnRCLostType = exitOnRCLostType;
    }

    public Double getGlobalTransitionalSpeed() {
        return globalTransitionalSpeed;
    }

    public void setGlobalTransitionalSpeed(Double globalTransitionalSpeed) {
        this.globalTransitionalSpeed = globalTransitionalSpeed;
    }
}
