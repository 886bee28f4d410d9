// Stands in for DJI WPMZ's com.dji.wpmzsdk.common.data.KMZInfo (the WPMZ library is not served):
// what WPMZManager.getKMZInfo read from a KMZ - the mission header, its config and its templates,
// each with the error met while reading it (null when it was read).
package com.dji.wpmzsdk.common.data;

import java.util.List;

import dji.sdk.wpmz.value.mission.WaylineMission;
import dji.sdk.wpmz.value.mission.WaylineMissionConfig;

public class KMZInfo {
    private final MissionParseInfo waylineMissionParseInfo = new MissionParseInfo();
    private final MissionConfigParseInfo waylineMissionConfigParseInfo = new MissionConfigParseInfo();
    private final TemplatesParseInfo waylineTemplatesParseInfo = new TemplatesParseInfo();

    public MissionParseInfo getWaylineMissionParseInfo() {
        return waylineMissionParseInfo;
    }

    public MissionConfigParseInfo getWaylineMissionConfigParseInfo() {
        return waylineMissionConfigParseInfo;
    }

    public TemplatesParseInfo getWaylineTemplatesParseInfo() {
        return waylineTemplatesParseInfo;
    }

    public static class ParseError {
        private final String value;

        public ParseError(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static class MissionParseInfo {
        public WaylineMission mission;
        public ParseError error;

        public WaylineMission getMission() {
            return mission;
        }

        public ParseError getError() {
            return error;
        }
    }

    public static class MissionConfigParseInfo {
        public WaylineMissionConfig config;
        public ParseError error;

        public WaylineMissionConfig getConfig() {
            return config;
        }

        public ParseError getError() {
            return error;
        }
    }

    public static class TemplatesParseInfo {
        public List<Template> templates;
        public ParseError error;

        public List<Template> getTemplates() {
            return templates;
        }

        public ParseError getError() {
            return error;
        }
    }
}
