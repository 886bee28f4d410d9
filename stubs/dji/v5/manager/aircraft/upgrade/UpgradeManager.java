// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.upgrade.UpgradeManager (native in the served jar): the
// simulated aircraft takes an offline firmware file for a component and tells the upgrade-info listeners its
// progress. It fails while no aircraft is connected or when the file can't be read.
package dji.v5.manager.aircraft.upgrade;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJICommonError;
import dji.v5.manager.SimulatedAircraft;
import dji.v5.manager.aircraft.upgrade.model.ComponentType;

public class UpgradeManager {
    private static final UpgradeManager INSTANCE = new UpgradeManager();

    private final List<UpgradeInfoListener> listeners = new CopyOnWriteArrayList<>();

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public void startOfflineUpgrade(ComponentType type, String offlineFilePath, CommonCallbacks.CompletionCallback callback) {
        if (!SimulatedAircraft.isConnected()) {
            callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.DISCONNECTED));
            return;
        }
        File file = new File(offlineFilePath);
        if (!file.isFile() || !file.canRead()) {
            callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.INVALID_PARAM));
            return;
        }
        callback.onSuccess();
        tell(new UpgradeInfo(0));
        tell(new UpgradeInfo(100));
    }

    public void addUpgradeInfoListener(UpgradeInfoListener listener) {
        listeners.add(listener);
    }

    public void removeAllUpgradeInfoListener() {
        listeners.clear();
    }

    private void tell(UpgradeInfo info) {
        for (UpgradeInfoListener l : listeners) l.onUpdated(info);
    }
}
