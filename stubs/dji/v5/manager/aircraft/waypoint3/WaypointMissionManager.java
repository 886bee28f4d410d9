// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.waypoint3.WaypointMissionManager (native in the served jar):
// the simulated aircraft takes wayline KMZ files (keeping them by name, without ".kmz"), reads their wayline ids
// (wpmz/waylines.wpml, <wpml:waylineId>), and starts, pauses, resumes and stops the mission it holds, telling the
// state and executing-wayline listeners. Every call fails while no aircraft is connected.
package dji.v5.manager.aircraft.waypoint3;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJICommonError;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.SimulatedAircraft;
import dji.v5.manager.aircraft.waypoint3.model.BreakPointInfo;
import dji.v5.manager.aircraft.waypoint3.model.WaylineExecutingInfo;
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState;

public class WaypointMissionManager {
    private static final WaypointMissionManager INSTANCE = new WaypointMissionManager();
    private static final String MISSION_ID_NOT_EXIST = "MISSION_ID_NOT_EXIST";
    private static final Pattern WAYLINE_ID = Pattern.compile("<wpml:waylineId>\\s*(\\d+)\\s*</wpml:waylineId>");

    private final Map<String, List<Integer>> missions = new HashMap<>();
    private final List<WaypointMissionExecuteStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<WaylineExecutingInfoListener> executingListeners = new CopyOnWriteArrayList<>();
    private WaypointMissionExecuteState state = WaypointMissionExecuteState.IDLE;
    @Nullable
    private String executingMission;
    @Nullable
    private WaylineExecutingInfo executingInfo;

    private WaypointMissionManager() {
    }

    public static WaypointMissionManager getInstance() {
        return INSTANCE;
    }

    public void pushKMZFileToAircraft(String missionPath, CommonCallbacks.CompletionCallbackWithProgress<Double> callback) {
        if (!connected(callback::onFailure)) return;
        List<Integer> ids = waylineIds(missionPath);
        if (ids.isEmpty()) {
            callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.INVALID_PARAM));
            return;
        }
        setState(WaypointMissionExecuteState.UPLOADING);
        // The upload finishes at once with a single progress report, whereas the real SDK
        // transfers the KMZ to the aircraft and reports progress along the way.
        callback.onProgressUpdate(100.0);
        synchronized (this) {
            missions.put(missionName(missionPath), ids);
        }
        setState(WaypointMissionExecuteState.READY);
        callback.onSuccess();
    }

    /** The wayline ids the KMZ file's waylines.wpml names, in order; none when the file can't be read. */
    public List<Integer> getAvailableWaylineIDs(String missionPath) {
        return waylineIds(missionPath);
    }

    public void startMission(String missionName, List<Integer> waylineIds, CommonCallbacks.CompletionCallback callback) {
        List<Integer> ids = mission(missionName, callback);
        if (ids == null) return;
        int first = waylineIds.isEmpty() ? ids.get(0) : waylineIds.get(0);
        // Nothing flies here: the state turns EXECUTING and the wayline info is reported once,
        // with no later waypoint progress or completion. With the real SDK, the aircraft flies the
        // wayline and reports its progress as it goes.
        execute(missionName, new WaylineExecutingInfo(first, 0));
        callback.onSuccess();
    }

    public void startMission(String missionName, BreakPointInfo breakPoint, CommonCallbacks.CompletionCallback callback) {
        if (mission(missionName, callback) == null) return;
        execute(missionName, new WaylineExecutingInfo(breakPoint.getWaylineID(), breakPoint.getWaypointID()));
        callback.onSuccess();
    }

    public void pauseMission(CommonCallbacks.CompletionCallback callback) {
        changeExecution(WaypointMissionExecuteState.EXECUTING, WaypointMissionExecuteState.INTERRUPTED, callback);
    }

    public void resumeMission(CommonCallbacks.CompletionCallback callback) {
        changeExecution(WaypointMissionExecuteState.INTERRUPTED, WaypointMissionExecuteState.EXECUTING, callback);
    }

    public void stopMission(String missionName, CommonCallbacks.CompletionCallback callback) {
        if (mission(missionName, callback) == null) return;
        synchronized (this) {
            executingMission = null;
            executingInfo = null;
        }
        setState(WaypointMissionExecuteState.READY);
        callback.onSuccess();
    }

    /** Where the aircraft is in the named mission while it flies or is paused in it. */
    public void queryBreakPointInfoFromAircraft(String missionName, CommonCallbacks.CompletionCallbackWithParam<BreakPointInfo> callback) {
        if (!connected(callback::onFailure)) return;
        WaylineExecutingInfo info;
        synchronized (this) {
            info = missionName.equals(executingMission) ? executingInfo : null;
        }
        if (info == null) {
            callback.onFailure(DJICommonError.FACTORY.build(MISSION_ID_NOT_EXIST));
            return;
        }
        // Segment progress is always 0.0 here, and the waypoint is the one execution started at,
        // even after a pause. The real SDK reads the breakpoint from the aircraft.
        callback.onSuccess(new BreakPointInfo(info.getWaylineID(), info.getCurrentWaypointIndex(), 0.0));
    }

    public void addWaypointMissionExecuteStateListener(WaypointMissionExecuteStateListener listener) {
        stateListeners.add(listener);
        listener.onMissionStateUpdate(state);
    }

    public void addWaylineExecutingInfoListener(WaylineExecutingInfoListener listener) {
        executingListeners.add(listener);
    }

    public void clearAllWaypointMissionExecuteStateListener() {
        stateListeners.clear();
    }

    public void clearAllWaylineExecutingInfoListener() {
        executingListeners.clear();
    }

    /** The simulated aircraft reports no waypoint actions, so there is no action listener to clear. */
    public void clearAllWaypointActionListener() {
    }

    private void execute(String missionName, WaylineExecutingInfo info) {
        synchronized (this) {
            executingMission = missionName;
            executingInfo = info;
        }
        setState(WaypointMissionExecuteState.EXECUTING);
        for (WaylineExecutingInfoListener l : executingListeners) l.onWaylineExecutingInfoUpdate(info);
    }

    private void changeExecution(WaypointMissionExecuteState from, WaypointMissionExecuteState to,
                                 CommonCallbacks.CompletionCallback callback) {
        if (!connected(callback::onFailure)) return;
        synchronized (this) {
            if (state != from) {
                callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.UNSUPPORTED));
                return;
            }
        }
        setState(to);
        callback.onSuccess();
    }

    @Nullable
    private synchronized List<Integer> mission(String missionName, CommonCallbacks.CompletionCallback callback) {
        if (!connected(callback::onFailure)) return null;
        List<Integer> ids = missions.get(missionName);
        if (ids == null) callback.onFailure(DJICommonError.FACTORY.build(MISSION_ID_NOT_EXIST));
        return ids;
    }

    private void setState(WaypointMissionExecuteState newState) {
        synchronized (this) {
            state = newState;
        }
        for (WaypointMissionExecuteStateListener l : stateListeners) l.onMissionStateUpdate(newState);
    }

    private static String missionName(String missionPath) {
        return new File(missionPath).getName().replace(".kmz", "");
    }

    private static List<Integer> waylineIds(String missionPath) {
        List<Integer> ids = new ArrayList<>();
        try (ZipFile zip = new ZipFile(missionPath)) {
            ZipEntry entry = zip.getEntry("wpmz/waylines.wpml");
            if (entry == null) return ids;
            try (InputStream in = zip.getInputStream(entry)) {
                Matcher m = WAYLINE_ID.matcher(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
                while (m.find()) {
                    int id = Integer.parseInt(m.group(1));
                    if (!ids.contains(id)) ids.add(id);
                }
            }
        } catch (IOException e) {
            return ids;
        }
        return ids;
    }

    private static boolean connected(java.util.function.Consumer<IDJIError> onFailure) {
        if (SimulatedAircraft.isConnected()) return true;
        onFailure.accept(DJICommonError.FACTORY.build(DJICommonError.DISCONNECTED));
        return false;
    }
}
