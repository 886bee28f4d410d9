// Stands in for DJI WPMZ's com.dji.wpmzsdk.manager.WPMZManager (the WPMZ library is not served):
// writes a mission, its config and a waypoint template to a KMZ (a zip holding wpmz/template.kml
// and wpmz/waylines.wpml in DJI's WPML form, the element names and order the app's own template
// readers walk) and reads such a KMZ back, with the JDK's zip and XML classes.
package com.dji.wpmzsdk.manager;

import com.dji.wpmzsdk.common.data.KMZInfo;
import com.dji.wpmzsdk.common.data.Template;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import dji.sdk.wpmz.value.mission.*;

public class WPMZManager {
    private static final String KML_NS = "http://www.opengis.net/kml/2.2";
    private static final String WPML_NS = "http://www.dji.com/wpmz/1.0.2";
    private static final String TEMPLATE_ENTRY = "wpmz/template.kml";
    private static final String WAYLINES_ENTRY = "wpmz/waylines.wpml";

    private static final WPMZManager INSTANCE = new WPMZManager();

    public static WPMZManager getInstance() {
        return INSTANCE;
    }

    // region WPML names of the enum values

    private static String name(Enum<?> value) {
        if (value instanceof WaylineFlyToWaylineMode) {
            return value == WaylineFlyToWaylineMode.POINT_TO_POINT ? "pointToPoint" : "safely";
        }
        if (value instanceof WaylineFinishedAction) {
            switch ((WaylineFinishedAction) value) {
                case NO_ACTION: return "noAction";
                case AUTO_LAND: return "autoLand";
                case GOTO_FIRST_WAYPOINT: return "gotoFirstWaypoint";
                default: return "goHome";
            }
        }
        if (value instanceof WaylineExitOnRCLostBehavior) {
            return value == WaylineExitOnRCLostBehavior.EXCUTE_RC_LOST_ACTION ? "executeLostAction" : "goContinue";
        }
        if (value instanceof WaylineExitOnRCLostAction) {
            switch ((WaylineExitOnRCLostAction) value) {
                case LANDING: return "landing";
                case HOVER: return "hover";
                default: return "goBack";
            }
        }
        if (value instanceof WaylineAltitudeMode) {
            switch ((WaylineAltitudeMode) value) {
                case EGM96: return "EGM96";
                case ABOVE_GROUND_LEVEL: return "aboveGroundLevel";
                default: return "relativeToStartPoint";
            }
        }
        if (value instanceof WaylineWaypointPitchMode) {
            return value == WaylineWaypointPitchMode.USE_POINT_SETTING ? "usePointSetting" : "manual";
        }
        if (value instanceof WaylineWaypointYawMode) {
            switch ((WaylineWaypointYawMode) value) {
                case FIXED: return "fixed";
                case SMOOTH_TRANSITION: return "smoothTransition";
                case MANUALLY: return "manually";
                // Any other yaw mode, such as the towardPOI heading that WPML also defines, is
                // written as followWayline in this stub, where the WPMZ library writes the mode
                // that was set.
                default: return "followWayline";
            }
        }
        if (value instanceof WaylineWaypointYawPathMode) {
            switch ((WaylineWaypointYawPathMode) value) {
                case CLOCKWISE: return "clockwise";
                case COUNTER_CLOCKWISE: return "counterClockwise";
                default: return "followBadArc";
            }
        }
        if (value instanceof WaylineWaypointTurnMode) {
            switch ((WaylineWaypointTurnMode) value) {
                case COORDINATE_TURN: return "coordinateTurn";
                case TO_POINT_AND_STOP_WITH_CONTINUITY_CURVATURE: return "toPointAndStopWithContinuityCurvature";
                case TO_POINT_AND_PASS_WITH_CONTINUITY_CURVATURE: return "toPointAndPassWithContinuityCurvature";
                default: return "toPointAndStopWithDiscontinuityCurvature";
            }
        }
        if (value instanceof WaylineActionTriggerType) {
            switch ((WaylineActionTriggerType) value) {
                case MULTIPLE_TIMING: return "multipleTiming";
                case MULTIPLE_DISTANCE: return "multipleDistance";
                // Any other trigger type, such as WPML's betweenAdjacentPoints, comes out as
                // reachPoint in this stub, while the WPMZ library writes the type that was set.
                default: return "reachPoint";
            }
        }
        if (value instanceof WaylineActionType) {
            switch ((WaylineActionType) value) {
                case TAKE_PHOTO: return "takePhoto";
                case START_RECORD: return "startRecord";
                case STOP_RECORD: return "stopRecord";
                case ZOOM: return "zoom";
                case CUSTOM_DIR_NAME: return "customDirName";
                case GIMBAL_ROTATE: return "gimbalRotate";
                case HOVER: return "hover";
                case ROTATE_YAW: return "rotateYaw";
                case ORIENTED_PHOTO: return "orientedShoot";
                case START_TIME_LAPSE: return "startTimeLapse";
                // Action types with no case here, such as WPML's focus, gimbalEvenlyRotate,
                // accurateShoot, panoShot or recordPointCloud, are written as unknown in this
                // stub. The switch in action has no case for them either, so their parameter block
                // is left empty. The WPMZ library writes each of them under its own name, with its
                // parameters.
                default: return "unknown";
            }
        }
        if (value instanceof WaylineGimbalActuatorRotateMode) {
            return "absoluteAngle";
        }
        if (value instanceof WaylinePositioningType) {
            // Every positioning type is written as GPS in this stub, and readTemplate sets GPS
            // whatever the file holds. The WPMZ library keeps the source that was set, and WPML
            // also names RTKBaseStation and Custom sources.
            return "GPS";
        }
        if (value instanceof WaylineCoordinateMode) {
            return "WGS84";
        }
        return value.name();
    }

    private static <T extends Enum<T>> T parse(Class<T> type, String text, T fallback) {
        if (text == null) {
            return fallback;
        }
        for (T value : type.getEnumConstants()) {
            if (name(value).equals(text)) {
                return value;
            }
        }
        return fallback;
    }

    // endregion

    // region writing

    /**
     * Writes the KMZ at kmzFilePath (replacing any file there). Returns false when it can't be
     * written.
     */
    public boolean generateKMZFile(String kmzFilePath, WaylineMission mission, WaylineMissionConfig config, Template template) {
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(kmzFilePath))) {
            zos.putNextEntry(new ZipEntry("wpmz/"));
            zos.closeEntry();
            zos.putNextEntry(new ZipEntry(TEMPLATE_ENTRY));
            zos.write(templateXml(mission, config, template).getBytes(StandardCharsets.UTF_8));
            zos.closeEntry();
            zos.putNextEntry(new ZipEntry(WAYLINES_ENTRY));
            zos.write(waylinesXml(config, template).getBytes(StandardCharsets.UTF_8));
            zos.closeEntry();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static final class Xml {
        private final StringBuilder out = new StringBuilder();
        private int depth = 0;

        Xml open(String tag) {
            indent();
            out.append('<').append(tag).append(">\n");
            depth++;
            return this;
        }

        Xml close(String tag) {
            depth--;
            indent();
            out.append("</").append(tag).append(">\n");
            return this;
        }

        Xml text(String tag, Object value) {
            indent();
            out.append('<').append(tag).append('>').append(escape(format(value))).append("</").append(tag).append(">\n");
            return this;
        }

        Xml wpml(String tag, Object value) {
            return text("wpml:" + tag, value);
        }

        Xml openWpml(String tag) {
            return open("wpml:" + tag);
        }

        Xml closeWpml(String tag) {
            return close("wpml:" + tag);
        }

        private void indent() {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
        }

        private static String format(Object value) {
            if (value instanceof Enum) {
                return name((Enum<?>) value);
            }
            if (value instanceof Boolean) {
                return ((Boolean) value) ? "1" : "0";
            }
            if (value instanceof Double || value instanceof Float) {
                double d = ((Number) value).doubleValue();
                if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
                    return Long.toString((long) d);
                }
                return Double.toString(d);
            }
            return String.valueOf(value);
        }

        private static String escape(String text) {
            return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }

        @Override
        public String toString() {
            return out.toString();
        }
    }

    private static Xml begin() {
        Xml xml = new Xml();
        xml.out.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        xml.out.append("<kml xmlns=\"").append(KML_NS).append("\" xmlns:wpml=\"").append(WPML_NS).append("\">\n");
        xml.depth = 1;
        return xml;
    }

    private static String end(Xml xml) {
        xml.out.append("</kml>\n");
        return xml.toString();
    }

    private static void missionConfig(Xml xml, WaylineMissionConfig config) {
        xml.openWpml("missionConfig")
                .wpml("flyToWaylineMode", config.getFlyToWaylineMode())
                .wpml("finishAction", config.getFinishAction())
                .wpml("exitOnRCLost", config.getExitOnRCLostBehavior())
                .wpml("executeRCLostAction", config.getExitOnRCLostType())
                .wpml("takeOffSecurityHeight", config.getSecurityTakeOffHeight())
                .wpml("globalTransitionalSpeed", config.getGlobalTransitionalSpeed())
                .openWpml("droneInfo")
                .wpml("droneEnumValue", config.getDroneInfo().getDroneType().value())
                .wpml("droneSubEnumValue", config.getDroneInfo().getDroneSubType())
                .closeWpml("droneInfo");
        for (WaylinePayloadInfo payload : config.getPayloadInfo()) {
            xml.openWpml("payloadInfo")
                    .wpml("payloadEnumValue", payload.getPayloadType().value())
                    .wpml("payloadPositionIndex", payload.getPayloadPositionIndex())
                    .closeWpml("payloadInfo");
        }
        xml.closeWpml("missionConfig");
    }

    private static void headingParam(Xml xml, String tag, WaylineWaypointYawParam yaw) {
        WaylineLocationCoordinate3D poi = yaw.getPoiLocation();
        xml.openWpml(tag)
                .wpml("waypointHeadingMode", yaw.getYawMode())
                .wpml("waypointHeadingAngle", yaw.getYawAngle())
                .wpml("waypointPoiPoint", poi.getLatitude() + "," + poi.getLongitude() + "," + poi.getAltitude())
                .wpml("waypointHeadingPathMode", yaw.getYawPathMode())
                .wpml("waypointHeadingPoiIndex", yaw.getPoiIndex())
                .closeWpml(tag);
    }

    private static void action(Xml xml, WaylineActionInfo action) {
        xml.openWpml("action")
                .wpml("actionId", action.getActionId())
                .wpml("actionActuatorFunc", action.getActionType())
                .openWpml("actionActuatorFuncParam");
        switch (action.getActionType()) {
            case TAKE_PHOTO:
                xml.wpml("fileSuffix", action.getTakePhotoParam().getFileSuffix())
                        .wpml("payloadPositionIndex", action.getTakePhotoParam().getPayloadPositionIndex())
                        .wpml("useGlobalPayloadLensIndex", action.getTakePhotoParam().getUseGlobalPayloadLensIndex());
                break;
            case START_RECORD:
                xml.wpml("fileSuffix", action.getStartRecordParam().getFileSuffix())
                        .wpml("payloadPositionIndex", action.getStartRecordParam().getPayloadPositionIndex())
                        .wpml("useGlobalPayloadLensIndex", action.getStartRecordParam().getUseGlobalPayloadLensIndex());
                break;
            case STOP_RECORD:
                xml.wpml("payloadPositionIndex", action.getStopRecordParam().getPayloadPositionIndex());
                break;
            case ROTATE_YAW:
                xml.wpml("aircraftHeading", action.getAircraftRotateYawParam().getHeading())
                        .wpml("aircraftPathMode", action.getAircraftRotateYawParam().getPathMode());
                break;
            case HOVER:
                xml.wpml("hoverTime", action.getAircraftHoverParam().getHoverTime());
                break;
            case GIMBAL_ROTATE:
                // This stub writes only the pitch part of a gimbal rotation and fixes the heading
                // base to north. WPML's gimbalRotate also carries roll and yaw enables and angles
                // and a rotate time, which the WPMZ library writes from the parameter. Those
                // settings are lost here, and readAction gets back only the pitch.
                xml.wpml("gimbalHeadingYawBase", "north")
                        .wpml("gimbalRotateMode", action.getGimbalRotateParam().getRotateMode())
                        .wpml("gimbalPitchRotateEnable", action.getGimbalRotateParam().getEnablePitch())
                        .wpml("gimbalPitchRotateAngle", action.getGimbalRotateParam().getPitch())
                        .wpml("payloadPositionIndex", action.getGimbalRotateParam().getPayloadPositionIndex());
                break;
            case ZOOM:
                xml.wpml("payloadPositionIndex", action.getZoomParam().getPayloadPositionIndex())
                        .wpml("focalLength", action.getZoomParam().getFocalLength())
                        .wpml("isUseFocalFactor", action.getZoomParam().isUseFocalFactor());
                break;
            case CUSTOM_DIR_NAME:
                xml.wpml("directoryName", action.getCustomDirNameParam().getDirectoryName())
                        .wpml("payloadPositionIndex", action.getCustomDirNameParam().getPayloadPositionIndex());
                break;
            case ORIENTED_PHOTO: {
                ActionOrientedPhotoParam p = action.getOrientedPhotoParam();
                // For an oriented shot, this stub writes fixed zeros for the focus point and
                // region, image size, target angle, AFPos, gimbal port and payload position. The
                // WPMZ library writes the values the action holds. readAction in turn reads back
                // only the pitch, yaw, focal length, heading, lens flag, UUID, camera type and
                // file fields.
                xml.wpml("gimbalPitchRotateAngle", p.getGimbal_infos().getPitch())
                        .wpml("gimbalPitchRollAngle", 0)
                        .wpml("gimbalYawRotateAngle", p.getGimbal_infos().getYaw())
                        .wpml("focusX", 0)
                        .wpml("focusY", 0)
                        .wpml("focusRegionWidth", 0)
                        .wpml("focusRegionHeight", 0)
                        .wpml("focalLength", p.getCamera_infos().getFocal_distance())
                        .wpml("aircraftHeading", p.getHeading())
                        .wpml("accurateFrameValid", 0)
                        .wpml("payloadPositionIndex", 0)
                        .wpml("useGlobalPayloadLensIndex", p.getUseGlobalPayloadLensIndex())
                        .wpml("targetAngle", 0)
                        .wpml("actionUUID", p.getActionUUID())
                        .wpml("imageWidth", 0)
                        .wpml("imageHeight", 0)
                        .wpml("AFPos", 0)
                        .wpml("gimbalPort", 0)
                        .wpml("orientedCameraType", p.getDevice_infos().getCamera_type())
                        .wpml("orientedFilePath", p.getFile_infos().getFile_path())
                        .wpml("orientedFileSuffix", p.getFile_infos().getFileSuffix());
                break;
            }
            default:
                break;
        }
        xml.closeWpml("actionActuatorFuncParam").closeWpml("action");
    }

    private static void actionGroup(Xml xml, WaylineActionGroup group) {
        WaylineActionTrigger trigger = group.getTrigger();
        xml.openWpml("actionGroup")
                .wpml("actionGroupId", group.getGroupId())
                .wpml("actionGroupStartIndex", group.getStartIndex())
                .wpml("actionGroupEndIndex", group.getEndIndex())
                .wpml("actionGroupMode", "sequence")
                .openWpml("actionTrigger")
                .wpml("actionTriggerType", trigger.getTriggerType());
        if (trigger.getTriggerType() == WaylineActionTriggerType.MULTIPLE_TIMING) {
            xml.wpml("actionTriggerParam", trigger.getTimeInterval());
        } else if (trigger.getTriggerType() == WaylineActionTriggerType.MULTIPLE_DISTANCE) {
            xml.wpml("actionTriggerParam", trigger.getDistanceInterval());
        }
        xml.closeWpml("actionTrigger");
        for (WaylineActionInfo action : group.getActions()) {
            // An empty slot (an EXIT the app keeps in place) has no action to write.
            if (action != null) {
                action(xml, action);
            }
        }
        xml.closeWpml("actionGroup");
    }

    private static List<WaylineActionGroup> groupsStartingAt(Template template, int index) {
        List<WaylineActionGroup> groups = new ArrayList<>();
        for (WaylineActionGroup group : template.getWaypointInfo().getActionGroups()) {
            if (group.getStartIndex() == index) {
                groups.add(group);
            }
        }
        return groups;
    }

    private static String templateXml(WaylineMission mission, WaylineMissionConfig config, Template template) {
        WaylineTemplateWaypointInfo info = template.getWaypointInfo();
        WaylineCoordinateParam coordinates = template.getCoordinateParam();
        Xml xml = begin();
        xml.open("Document")
                .wpml("createTime", mission.getCreateTime())
                .wpml("updateTime", mission.getUpdateTime());
        missionConfig(xml, config);
        xml.open("Folder")
                .wpml("templateType", "waypoint")
                .wpml("templateId", 0)
                .openWpml("waylineCoordinateSysParam")
                .wpml("coordinateMode", coordinates.getCoordinateMode())
                .wpml("heightMode", coordinates.getAltitudeMode())
                .wpml("positioningType", coordinates.getPositioningType())
                .closeWpml("waylineCoordinateSysParam")
                .wpml("autoFlightSpeed", template.getAutoFlightSpeed())
                .wpml("globalHeight", info.getGlobalFlightHeight())
                .wpml("caliFlightEnable", 0)
                .wpml("gimbalPitchMode", info.getPitchMode());
        headingParam(xml, "globalWaypointHeadingParam", info.getGlobalYawParam());
        xml.wpml("globalWaypointTurnMode", info.getGlobalTurnMode())
                .wpml("globalUseStraightLine", info.getUseStraightLine());
        for (WaylineWaypoint waypoint : info.getWaypoints()) {
            xml.open("Placemark")
                    .open("Point")
                    .text("coordinates", waypoint.getLocation().getLongitude() + "," + waypoint.getLocation().getLatitude())
                    .close("Point")
                    .wpml("index", waypoint.getWaypointIndex())
                    .wpml("ellipsoidHeight", waypoint.getEllipsoidHeight())
                    .wpml("height", waypoint.getHeight())
                    .wpml("useGlobalHeight", waypoint.getUseGlobalFlightHeight())
                    .wpml("useGlobalSpeed", waypoint.getUseGlobalAutoFlightSpeed())
                    .wpml("waypointSpeed", waypoint.getSpeed())
                    .wpml("useGlobalHeadingParam", waypoint.getUseGlobalYawParam());
            if (waypoint.isWaylineWaypointYawParamSet()) {
                headingParam(xml, "waypointHeadingParam", waypoint.getYawParam());
            }
            xml.wpml("useGlobalTurnParam", waypoint.getUseGlobalTurnParam());
            if (waypoint.isWaylineWaypointTurnParamSet()) {
                xml.openWpml("waypointTurnParam")
                        .wpml("waypointTurnMode", waypoint.getTurnParam().getTurnMode())
                        .wpml("waypointTurnDampingDist", waypoint.getTurnParam().getTurnDampingDistance())
                        .closeWpml("waypointTurnParam");
            }
            xml.wpml("gimbalPitchAngle", waypoint.getGimbalPitchAngle())
                    .wpml("useStraightLine", waypoint.getUseStraightLine());
            for (WaylineActionGroup group : groupsStartingAt(template, waypoint.getWaypointIndex())) {
                actionGroup(xml, group);
            }
            xml.close("Placemark");
        }
        // WPML also lists focusMode and imageFormat under payloadParam, and this stub writes
        // neither of them.
        for (WaylinePayloadParam payload : template.getPayloadParam()) {
            xml.openWpml("payloadParam")
                    .wpml("payloadPositionIndex", payload.getPayloadPositionIndex())
                    .wpml("meteringMode", payload.getMeteringMode())
                    .wpml("dewarpingEnable", payload.getDewarpingEnable())
                    .wpml("returnMode", payload.getReturnMode())
                    .wpml("samplingRate", payload.getSamplingRate())
                    .wpml("scanningMode", payload.getScanningMode())
                    .wpml("modelColoringEnable", payload.getModelColoringEnable())
                    .closeWpml("payloadParam");
        }
        xml.close("Folder").close("Document");
        return end(xml);
    }

    /**
     * The executable file: every waypoint with its resolved height, speed, heading and turn (the
     * template's global values where the waypoint uses them) and its action groups.
     */
    private static String waylinesXml(WaylineMissionConfig config, Template template) {
        WaylineTemplateWaypointInfo info = template.getWaypointInfo();
        Xml xml = begin();
        xml.open("Document");
        missionConfig(xml, config);
        // In WPML, the Folder of waylines.wpml also holds the wayline's distance and duration.
        // This stub writes neither, so a reader of the executable file finds no length or time
        // there.
        xml.open("Folder")
                .wpml("templateId", 0)
                .wpml("executeHeightMode", template.getCoordinateParam().getAltitudeMode())
                .wpml("waylineId", 0)
                .wpml("autoFlightSpeed", template.getAutoFlightSpeed());
        for (WaylineWaypoint waypoint : info.getWaypoints()) {
            boolean globalTurn = waypoint.getUseGlobalTurnParam();
            xml.open("Placemark")
                    .open("Point")
                    .text("coordinates", waypoint.getLocation().getLongitude() + "," + waypoint.getLocation().getLatitude())
                    .close("Point")
                    .wpml("index", waypoint.getWaypointIndex())
                    .wpml("executeHeight", waypoint.getUseGlobalFlightHeight() ? info.getGlobalFlightHeight() : waypoint.getHeight())
                    .wpml("waypointSpeed", waypoint.getUseGlobalAutoFlightSpeed() ? template.getAutoFlightSpeed() : waypoint.getSpeed());
            headingParam(xml, "waypointHeadingParam", waypoint.getUseGlobalYawParam() ? info.getGlobalYawParam() : waypoint.getYawParam());
            xml.openWpml("waypointTurnParam")
                    .wpml("waypointTurnMode", globalTurn ? info.getGlobalTurnMode() : waypoint.getTurnParam().getTurnMode())
                    .wpml("waypointTurnDampingDist", globalTurn ? 0.0 : waypoint.getTurnParam().getTurnDampingDistance())
                    .closeWpml("waypointTurnParam")
                    .wpml("useStraightLine", globalTurn ? info.getUseStraightLine() : waypoint.getUseStraightLine());
            for (WaylineActionGroup group : groupsStartingAt(template, waypoint.getWaypointIndex())) {
                actionGroup(xml, group);
            }
            xml.close("Placemark");
        }
        xml.close("Folder").close("Document");
        return end(xml);
    }

    // endregion

    // region reading

    /**
     * Reads the KMZ at kmzFilePath. What can't be read is left null, with its error set.
     */
    public KMZInfo getKMZInfo(String kmzFilePath) {
        KMZInfo info = new KMZInfo();
        Document template = null;
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(new File(kmzFilePath)))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                if (entry.getName().endsWith("template.kml")) {
                    template = parseXml(zis);
                }
            }
        } catch (Exception e) {
            KMZInfo.ParseError error = new KMZInfo.ParseError("unreadable KMZ: " + e.getMessage());
            info.getWaylineMissionParseInfo().error = error;
            info.getWaylineMissionConfigParseInfo().error = error;
            info.getWaylineTemplatesParseInfo().error = error;
            return info;
        }
        if (template == null) {
            KMZInfo.ParseError error = new KMZInfo.ParseError("no wpmz/template.kml");
            info.getWaylineMissionParseInfo().error = error;
            info.getWaylineMissionConfigParseInfo().error = error;
            info.getWaylineTemplatesParseInfo().error = error;
            return info;
        }
        Element document = child(template.getDocumentElement(), "Document");
        try {
            WaylineMission mission = new WaylineMission();
            mission.setCreateTime(Double.parseDouble(text(document, "createTime")));
            mission.setUpdateTime(Double.parseDouble(text(document, "updateTime")));
            info.getWaylineMissionParseInfo().mission = mission;
        } catch (RuntimeException e) {
            info.getWaylineMissionParseInfo().error = new KMZInfo.ParseError("mission: " + e);
        }
        try {
            info.getWaylineMissionConfigParseInfo().config = readConfig(child(document, "missionConfig"));
        } catch (RuntimeException e) {
            info.getWaylineMissionConfigParseInfo().error = new KMZInfo.ParseError("missionConfig: " + e);
        }
        try {
            List<Template> templates = new ArrayList<>();
            for (Element folder : children(document, "Folder")) {
                templates.add(readTemplate(folder));
            }
            info.getWaylineTemplatesParseInfo().templates = templates;
        } catch (RuntimeException e) {
            info.getWaylineTemplatesParseInfo().error = new KMZInfo.ParseError("template: " + e);
        }
        return info;
    }

    private static Document parseXml(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, read);
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(bytes.toByteArray()));
    }

    private static String localName(Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> result = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node instanceof Element && localName(node).equals(name)) {
                result.add((Element) node);
            }
        }
        return result;
    }

    private static Element child(Element parent, String name) {
        List<Element> found = children(parent, name);
        if (found.isEmpty()) {
            throw new IllegalArgumentException("missing <" + name + "> in <" + localName(parent) + ">");
        }
        return found.get(0);
    }

    private static String textOrNull(Element parent, String name) {
        List<Element> found = children(parent, name);
        return found.isEmpty() ? null : found.get(0).getTextContent().trim();
    }

    private static String text(Element parent, String name) {
        return child(parent, name).getTextContent().trim();
    }

    private static double number(Element parent, String name, double fallback) {
        String text = textOrNull(parent, name);
        return text == null || text.isEmpty() ? fallback : Double.parseDouble(text);
    }

    private static boolean flag(Element parent, String name) {
        return "1".equals(textOrNull(parent, name));
    }

    private static WaylineMissionConfig readConfig(Element element) {
        WaylineMissionConfig config = new WaylineMissionConfig();
        config.setFlyToWaylineMode(parse(WaylineFlyToWaylineMode.class, textOrNull(element, "flyToWaylineMode"), WaylineFlyToWaylineMode.SAFELY));
        config.setFinishAction(parse(WaylineFinishedAction.class, textOrNull(element, "finishAction"), WaylineFinishedAction.GO_HOME));
        config.setExitOnRCLostBehavior(parse(WaylineExitOnRCLostBehavior.class, textOrNull(element, "exitOnRCLost"), WaylineExitOnRCLostBehavior.GO_ON));
        config.setExitOnRCLostType(parse(WaylineExitOnRCLostAction.class, textOrNull(element, "executeRCLostAction"), WaylineExitOnRCLostAction.GO_BACK));
        config.setSecurityTakeOffHeight(number(element, "takeOffSecurityHeight", 0.0));
        config.setSecurityTakeOffHeightSet(textOrNull(element, "takeOffSecurityHeight") != null);
        config.setGlobalTransitionalSpeed(number(element, "globalTransitionalSpeed", 0.0));
        WaylineDroneInfo drone = new WaylineDroneInfo();
        List<Element> droneInfo = children(element, "droneInfo");
        if (!droneInfo.isEmpty()) {
            drone.setDroneType(WaylineDroneType.find((int) number(droneInfo.get(0), "droneEnumValue", 65535)));
            drone.setDroneSubType((int) number(droneInfo.get(0), "droneSubEnumValue", 0));
        }
        config.setDroneInfo(drone);
        List<WaylinePayloadInfo> payloads = new ArrayList<>();
        for (Element payloadInfo : children(element, "payloadInfo")) {
            WaylinePayloadInfo payload = new WaylinePayloadInfo();
            payload.setPayloadType(WaylinePayloadType.find((int) number(payloadInfo, "payloadEnumValue", 65535)));
            payload.setPayloadPositionIndex((int) number(payloadInfo, "payloadPositionIndex", 0));
            payload.setPayloadPositionIndexSet(true);
            payloads.add(payload);
        }
        config.setPayloadInfo(payloads);
        return config;
    }

    private static WaylineWaypointYawParam readHeading(Element element) {
        WaylineWaypointYawParam yaw = new WaylineWaypointYawParam();
        yaw.setYawMode(parse(WaylineWaypointYawMode.class, textOrNull(element, "waypointHeadingMode"), WaylineWaypointYawMode.FOLLOW_WAYLINE));
        yaw.setYawAngle(number(element, "waypointHeadingAngle", 0.0));
        yaw.setYawPathMode(parse(WaylineWaypointYawPathMode.class, textOrNull(element, "waypointHeadingPathMode"), WaylineWaypointYawPathMode.FOLLOW_BAD_ARC));
        yaw.setPoiIndex((int) number(element, "waypointHeadingPoiIndex", 0));
        String poi = textOrNull(element, "waypointPoiPoint");
        if (poi != null) {
            String[] parts = poi.split(",");
            if (parts.length == 3) {
                yaw.setPoiLocation(new WaylineLocationCoordinate3D(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2])));
            }
        }
        return yaw;
    }

    private static WaylineActionInfo readAction(Element element) {
        WaylineActionInfo action = new WaylineActionInfo();
        action.setActionId((int) number(element, "actionId", 0));
        action.setActionType(parse(WaylineActionType.class, textOrNull(element, "actionActuatorFunc"), WaylineActionType.UNKNOWN));
        Element p = child(element, "actionActuatorFuncParam");
        switch (action.getActionType()) {
            case TAKE_PHOTO: {
                ActionTakePhotoParam param = new ActionTakePhotoParam();
                param.setFileSuffix(textOrNull(p, "fileSuffix") == null ? "" : textOrNull(p, "fileSuffix"));
                param.setPayloadPositionIndex((int) number(p, "payloadPositionIndex", 0));
                param.setUseGlobalPayloadLensIndex(flag(p, "useGlobalPayloadLensIndex"));
                action.setTakePhotoParam(param);
                break;
            }
            case START_RECORD: {
                ActionStartRecordParam param = new ActionStartRecordParam();
                param.setFileSuffix(textOrNull(p, "fileSuffix") == null ? "" : textOrNull(p, "fileSuffix"));
                param.setPayloadPositionIndex((int) number(p, "payloadPositionIndex", 0));
                param.setUseGlobalPayloadLensIndex(flag(p, "useGlobalPayloadLensIndex"));
                action.setStartRecordParam(param);
                break;
            }
            case STOP_RECORD: {
                ActionStopRecordParam param = new ActionStopRecordParam();
                param.setPayloadPositionIndex((int) number(p, "payloadPositionIndex", 0));
                action.setStopRecordParam(param);
                break;
            }
            case ROTATE_YAW: {
                ActionAircraftRotateYawParam param = new ActionAircraftRotateYawParam();
                param.setHeading(number(p, "aircraftHeading", 0.0));
                param.setPathMode(parse(WaylineWaypointYawPathMode.class, textOrNull(p, "aircraftPathMode"), WaylineWaypointYawPathMode.FOLLOW_BAD_ARC));
                action.setAircraftRotateYawParam(param);
                break;
            }
            case HOVER: {
                ActionAircraftHoverParam param = new ActionAircraftHoverParam();
                param.setHoverTime(number(p, "hoverTime", 0.0));
                action.setAircraftHoverParam(param);
                break;
            }
            case GIMBAL_ROTATE: {
                ActionGimbalRotateParam param = new ActionGimbalRotateParam();
                param.setRotateMode(WaylineGimbalActuatorRotateMode.ABSOLUTE_ANGLE);
                param.setEnablePitch(flag(p, "gimbalPitchRotateEnable"));
                param.setPitch(number(p, "gimbalPitchRotateAngle", 0.0));
                param.setPayloadPositionIndex((int) number(p, "payloadPositionIndex", 0));
                action.setGimbalRotateParam(param);
                break;
            }
            case ZOOM: {
                ActionZoomParam param = new ActionZoomParam();
                param.setPayloadPositionIndex((int) number(p, "payloadPositionIndex", 0));
                param.setFocalLength(number(p, "focalLength", 0.0));
                param.setUseFocalFactor(flag(p, "isUseFocalFactor"));
                action.setZoomParam(param);
                break;
            }
            case CUSTOM_DIR_NAME: {
                ActionCustomDirNameParam param = new ActionCustomDirNameParam();
                param.setDirectoryName(textOrNull(p, "directoryName") == null ? "" : textOrNull(p, "directoryName"));
                param.setPayloadPositionIndex((int) number(p, "payloadPositionIndex", 0));
                action.setCustomDirNameParam(param);
                break;
            }
            case ORIENTED_PHOTO: {
                ActionOrientedPhotoParam param = new ActionOrientedPhotoParam();
                param.getGimbal_infos().setPitch(number(p, "gimbalPitchRotateAngle", 0.0));
                param.getGimbal_infos().setYaw(number(p, "gimbalYawRotateAngle", 0.0));
                param.getCamera_infos().setFocal_distance(number(p, "focalLength", 0.0));
                param.setHeading(number(p, "aircraftHeading", 0.0));
                param.setUseGlobalPayloadLensIndex(flag(p, "useGlobalPayloadLensIndex"));
                param.setActionUUID(textOrNull(p, "actionUUID"));
                param.getDevice_infos().setCamera_type((int) number(p, "orientedCameraType", 0));
                param.getFile_infos().setFile_path(textOrNull(p, "orientedFilePath"));
                param.getFile_infos().setFileSuffix(textOrNull(p, "orientedFileSuffix"));
                action.setOrientedPhotoParam(param);
                break;
            }
            default:
                break;
        }
        return action;
    }

    private static WaylineActionGroup readActionGroup(Element element) {
        WaylineActionGroup group = new WaylineActionGroup();
        group.setGroupId((int) number(element, "actionGroupId", 0));
        group.setStartIndex((int) number(element, "actionGroupStartIndex", 0));
        group.setEndIndex((int) number(element, "actionGroupEndIndex", 0));
        Element triggerElement = child(element, "actionTrigger");
        WaylineActionTrigger trigger = new WaylineActionTrigger();
        trigger.setTriggerType(parse(WaylineActionTriggerType.class, textOrNull(triggerElement, "actionTriggerType"), WaylineActionTriggerType.REACH_POINT));
        if (trigger.getTriggerType() == WaylineActionTriggerType.MULTIPLE_TIMING) {
            trigger.setTimeInterval(number(triggerElement, "actionTriggerParam", 0.0));
        } else if (trigger.getTriggerType() == WaylineActionTriggerType.MULTIPLE_DISTANCE) {
            trigger.setDistanceInterval(number(triggerElement, "actionTriggerParam", 0.0));
        }
        group.setTrigger(trigger);
        List<WaylineActionInfo> actions = new ArrayList<>();
        for (Element action : children(element, "action")) {
            actions.add(readAction(action));
        }
        group.setActions(actions);
        return group;
    }

    private static Template readTemplate(Element folder) {
        Template template = new Template();
        WaylineTemplateWaypointInfo info = new WaylineTemplateWaypointInfo();
        Element coordinates = child(folder, "waylineCoordinateSysParam");
        WaylineCoordinateParam coordinateParam = new WaylineCoordinateParam();
        coordinateParam.setCoordinateMode(WaylineCoordinateMode.WGS84);
        coordinateParam.setPositioningType(WaylinePositioningType.GPS);
        coordinateParam.setAltitudeMode(parse(WaylineAltitudeMode.class, textOrNull(coordinates, "heightMode"), WaylineAltitudeMode.RELATIVE_TO_START_POINT));
        template.setCoordinateParam(coordinateParam);
        template.setAutoFlightSpeed(number(folder, "autoFlightSpeed", 0.0));
        info.setGlobalFlightHeight(number(folder, "globalHeight", 0.0));
        info.setGlobalFlightHeightSet(true);
        info.setPitchMode(parse(WaylineWaypointPitchMode.class, textOrNull(folder, "gimbalPitchMode"), WaylineWaypointPitchMode.MANUALLY));
        List<Element> globalHeading = children(folder, "globalWaypointHeadingParam");
        if (!globalHeading.isEmpty()) {
            info.setGlobalYawParam(readHeading(globalHeading.get(0)));
            info.setTemplateGlobalYawParamSet(true);
        }
        info.setGlobalTurnMode(parse(WaylineWaypointTurnMode.class, textOrNull(folder, "globalWaypointTurnMode"), WaylineWaypointTurnMode.TO_POINT_AND_STOP_WITH_DISCONTINUITY_CURVATURE));
        info.setTemplateGlobalTurnModeSet(true);
        info.setUseStraightLine(flag(folder, "globalUseStraightLine"));
        List<WaylineWaypoint> waypoints = new ArrayList<>();
        List<WaylineActionGroup> groups = new ArrayList<>();
        for (Element placemark : children(folder, "Placemark")) {
            WaylineWaypoint waypoint = new WaylineWaypoint();
            String[] lonLat = text(child(placemark, "Point"), "coordinates").split(",");
            waypoint.setLocation(new WaylineLocationCoordinate2D(Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0])));
            waypoint.setWaypointIndex((int) number(placemark, "index", waypoints.size()));
            waypoint.setEllipsoidHeight(number(placemark, "ellipsoidHeight", 0.0));
            waypoint.setHeight(number(placemark, "height", 0.0));
            waypoint.setUseGlobalFlightHeight(flag(placemark, "useGlobalHeight"));
            waypoint.setUseGlobalAutoFlightSpeed(flag(placemark, "useGlobalSpeed"));
            waypoint.setSpeed(number(placemark, "waypointSpeed", template.getAutoFlightSpeed()));
            waypoint.setUseGlobalYawParam(flag(placemark, "useGlobalHeadingParam"));
            List<Element> heading = children(placemark, "waypointHeadingParam");
            if (!heading.isEmpty()) {
                waypoint.setYawParam(readHeading(heading.get(0)));
                waypoint.setWaylineWaypointYawParamSet(true);
            }
            waypoint.setUseGlobalTurnParam(flag(placemark, "useGlobalTurnParam"));
            List<Element> turn = children(placemark, "waypointTurnParam");
            if (!turn.isEmpty()) {
                WaylineWaypointTurnParam turnParam = new WaylineWaypointTurnParam();
                turnParam.setTurnMode(parse(WaylineWaypointTurnMode.class, textOrNull(turn.get(0), "waypointTurnMode"), WaylineWaypointTurnMode.TO_POINT_AND_STOP_WITH_DISCONTINUITY_CURVATURE));
                turnParam.setTurnDampingDistance(number(turn.get(0), "waypointTurnDampingDist", 0.0));
                waypoint.setTurnParam(turnParam);
                waypoint.setWaylineWaypointTurnParamSet(true);
            }
            waypoint.setGimbalPitchAngle(number(placemark, "gimbalPitchAngle", 0.0));
            waypoint.setUseStraightLine(flag(placemark, "useStraightLine"));
            for (Element group : children(placemark, "actionGroup")) {
                groups.add(readActionGroup(group));
            }
            waypoints.add(waypoint);
        }
        info.setWaypoints(waypoints);
        info.setActionGroups(groups);
        template.setWaypointInfo(info);
        List<WaylinePayloadParam> payloads = new ArrayList<>();
        // Only the position index, dewarping and model colouring are read back. The metering,
        // return, sampling and scanning modes that templateXml writes are not read in this stub,
        // whereas the WPMZ library reads each of them.
        for (Element payloadElement : children(folder, "payloadParam")) {
            WaylinePayloadParam payload = new WaylinePayloadParam();
            payload.setPayloadPositionIndex((int) number(payloadElement, "payloadPositionIndex", 0));
            payload.setDewarpingEnable(flag(payloadElement, "dewarpingEnable"));
            payload.setModelColoringEnable(flag(payloadElement, "modelColoringEnable"));
            payloads.add(payload);
        }
        template.setPayloadParam(payloads);
        return template;
    }

    // endregion
}
