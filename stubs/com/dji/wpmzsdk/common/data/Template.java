// Stands in for DJI WPMZ's com.dji.wpmzsdk.common.data.Template (the WPMZ library is not served):
// one waypoint template of a KMZ, as WPMZManager writes and reads it.
package com.dji.wpmzsdk.common.data;

import java.util.ArrayList;
import java.util.List;

import dji.sdk.wpmz.value.mission.WaylineCoordinateParam;
import dji.sdk.wpmz.value.mission.WaylinePayloadParam;
import dji.sdk.wpmz.value.mission.WaylineTemplateWaypointInfo;

public class Template {
    private WaylineTemplateWaypointInfo waypointInfo = new WaylineTemplateWaypointInfo();
    private WaylineCoordinateParam coordinateParam = new WaylineCoordinateParam();
    private Boolean useGlobalTransitionalSpeed = false;
    private Double autoFlightSpeed = 0.0;
    private List<WaylinePayloadParam> payloadParam = new ArrayList<>();

    public WaylineTemplateWaypointInfo getWaypointInfo() {
        return waypointInfo;
    }

    public void setWaypointInfo(WaylineTemplateWaypointInfo waypointInfo) {
        this.waypointInfo = waypointInfo;
    }

    public WaylineCoordinateParam getCoordinateParam() {
        return coordinateParam;
    }

    public void setCoordinateParam(WaylineCoordinateParam coordinateParam) {
        this.coordinateParam = coordinateParam;
    }

    public Boolean getUseGlobalTransitionalSpeed() {
        return useGlobalTransitionalSpeed;
    }

    public void setUseGlobalTransitionalSpeed(Boolean useGlobalTransitionalSpeed) {
        this.useGlobalTransitionalSpeed = useGlobalTransitionalSpeed;
    }

    public Double getAutoFlightSpeed() {
        return autoFlightSpeed;
    }

    public void setAutoFlightSpeed(Double autoFlightSpeed) {
        this.autoFlightSpeed = autoFlightSpeed;
    }

    public List<WaylinePayloadParam> getPayloadParam() {
        return payloadParam;
    }

    public void setPayloadParam(List<WaylinePayloadParam> payloadParam) {
        this.payloadParam = payloadParam;
    }
}
