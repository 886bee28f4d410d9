// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.perception.PerceptionManager (native in the served jar):
// reads and writes the simulated aircraft's vision positioning setting; both fail while no aircraft is connected.
package dji.v5.manager.aircraft.perception;

import androidx.annotation.Nullable;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJICommonError;
import dji.v5.manager.SimulatedAircraft;

public class PerceptionManager {
    private static final PerceptionManager INSTANCE = new PerceptionManager();

    private PerceptionManager() {
    }

    public static PerceptionManager getInstance() {
        return INSTANCE;
    }

    public void setVisionPositioningEnabled(boolean enabled, @Nullable CommonCallbacks.CompletionCallback callback) {
        if (!SimulatedAircraft.isConnected()) {
            if (callback != null) callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.DISCONNECTED));
            return;
        }
        SimulatedAircraft.setVisionPositioningEnabled(enabled);
        if (callback != null) callback.onSuccess();
    }

    public void getVisionPositioningEnabled(@Nullable CommonCallbacks.CompletionCallbackWithParam<Boolean> callback) {
        if (callback == null) return;
        if (!SimulatedAircraft.isConnected()) {
            callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.DISCONNECTED));
            return;
        }
        callback.onSuccess(SimulatedAircraft.isVisionPositioningEnabled());
    }
}
