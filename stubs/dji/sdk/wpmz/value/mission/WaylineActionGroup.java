// Stands in for DJI WPMZ's dji.sdk.wpmz.value.mission.WaylineActionGroup (the WPMZ library is not served):
// an action group of a template, as a plain value holder that WPMZManager writes to and reads from the KMZ.
package dji.sdk.wpmz.value.mission;

import java.util.ArrayList;
import java.util.List;

public class WaylineActionGroup {
    private Integer groupId = 0;
    private Integer startIndex = 0;
    private Integer endIndex = 0;
    private WaylineActionTrigger trigger = new WaylineActionTrigger();
    private List<WaylineActionInfo> actions = new ArrayList<>();
    private List<WaylineActionNodeList> nodeLists = new ArrayList<>();

    public WaylineActionGroup() {
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public Integer getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(Integer endIndex) {
        this.endIndex = endIndex;
    }

    public WaylineActionTrigger getTrigger() {
        return trigger;
    }

    public void setTrigger(WaylineActionTrigger trigger) {
        this.trigger = trigger;
    }

    public List<WaylineActionInfo> getActions() {
        return actions;
    }

    public void setActions(List<WaylineActionInfo> actions) {
        this.actions = actions;
    }

    public List<WaylineActionNodeList> getNodeLists() {
        return nodeLists;
    }

    public void setNodeLists(List<WaylineActionNodeList> nodeLists) {
        this.nodeLists = nodeLists;
    }
}
