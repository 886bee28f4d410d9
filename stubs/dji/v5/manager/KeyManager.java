// Stands in for DJI MSDK v5's dji.v5.manager.KeyManager (native in the served jar): gets, sets, listens to and
// performs the keys of the SimulatedAircraft (its camera's capture actions through SimulatedCamera). Set and action fail while no aircraft is connected.
package dji.v5.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dji.sdk.keyvalue.key.DJIKey;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJICommonError;

public class KeyManager {
    private static final KeyManager INSTANCE = new KeyManager();

    private KeyManager() {
    }

    public static KeyManager getInstance() {
        return INSTANCE;
    }

    @Nullable
    public <R> R getValue(@NonNull DJIKey<R> key) {
        return SimulatedAircraft.valueOf(key);
    }

    public <R> R getValue(@NonNull DJIKey<R> key, R defaultValue) {
        R value = SimulatedAircraft.valueOf(key);
        return value != null ? value : defaultValue;
    }

    public <R> void getValue(@NonNull DJIKey<R> key, @Nullable CommonCallbacks.CompletionCallbackWithParam<R> callback) {
        R value = SimulatedAircraft.isConnected() ? SimulatedAircraft.valueOf(key) : null;
        if (callback == null) return;
        if (value != null) callback.onSuccess(value);
        else callback.onFailure(DJICommonError.FACTORY.build(SimulatedAircraft.isConnected() ? DJICommonError.UNSUPPORTED : DJICommonError.DISCONNECTED));
    }

    public <P> void setValue(@NonNull DJIKey<P> key, P value, @Nullable CommonCallbacks.CompletionCallback callback) {
        if (!SimulatedAircraft.isConnected()) {
            if (callback != null) callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.DISCONNECTED));
            return;
        }
        // Any value is stored and reported as success without checking the key or the value's
        // range, whereas MSDK hands the value to the aircraft, which can refuse it.
        SimulatedAircraft.update(key, value);
        if (callback != null) callback.onSuccess();
    }

    public <R> void performAction(@NonNull DJIKey.ActionKey<?, R> key, @Nullable CommonCallbacks.CompletionCallbackWithParam<R> callback) {
        performAction(key, null, callback);
    }

    /** The aircraft takes the action's parameter as the key's value; the action has no result. */
    @SuppressWarnings("unchecked")
    public <P, R> void performAction(@NonNull DJIKey.ActionKey<P, R> key, P param, @Nullable CommonCallbacks.CompletionCallbackWithParam<R> callback) {
        if (!SimulatedAircraft.isConnected()) {
            if (callback != null) callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.DISCONNECTED));
            return;
        }
        if (param != null) SimulatedAircraft.update((DJIKey<P>) key, param);
        SimulatedCamera.perform(key);
        if (callback != null) callback.onSuccess(null);
    }

    public <R> void listen(@NonNull DJIKey<R> key, @NonNull Object holder, @NonNull CommonCallbacks.KeyListener<R> listener) {
        listen(key, holder, false, listener);
    }

    public <R> void listen(@NonNull DJIKey<R> key, @NonNull Object holder, boolean getOnInit, @NonNull CommonCallbacks.KeyListener<R> listener) {
        SimulatedAircraft.listen(key, holder, getOnInit, listener);
    }

    public void cancelListen(@NonNull DJIKey<?> key, @NonNull Object holder) {
        SimulatedAircraft.cancelListen(key, holder);
    }

    public void cancelListen(@NonNull DJIKey<?> key) {
        SimulatedAircraft.cancelListen(key, null);
    }

    public void cancelListen(@NonNull Object holder) {
        SimulatedAircraft.cancelListen(null, holder);
    }

    /**
     * The key is ignored here: every key counts as supported while the simulated aircraft is
     * connected, whereas MSDK checks the key against the connected product.
     */
    public <T> boolean isKeySupported(@NonNull DJIKey<T> key) {
        return SimulatedAircraft.isConnected();
    }
}
