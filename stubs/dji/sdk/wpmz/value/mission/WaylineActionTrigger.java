// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineActionTrigger (the WPMZ library is not served):
// the trigger of an action group, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

public class WaylineActionTrigger {
    private WaylineActionTriggerType triggerType = WaylineActionTriggerType.UNKNOWN;
    private Double timeInterval = 0.0;
    private Double distanceInterval = 0.0;

    public WaylineActionTrigger() {
    }

    public WaylineActionTriggerType getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(WaylineActionTriggerType triggerType) {
        this.triggerType = triggerType;
    }

    public Double getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(Double timeInterval) {
        this.timeInterval = timeInterval;
    }

    public Double getDistanceInterval() {
        return distanceInterval;
    }

    public void setDistanceInterval(Double distanceInterval) {
        this.distanceInterval = distanceInterval;
    }
}
