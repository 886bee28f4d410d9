// Stands in for DJI MSDK v5's dji.v5.manager.SDKManager (native in the served jar): initialises at once and
// tells the callback of the SimulatedAircraft's connections; registration is refused, as DJI's server refuses
// an app whose key it does not know, so the app runs its not-registered path.
package dji.v5.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dji.v5.common.error.DJISDKError;
import dji.v5.common.register.DJISDKInitEvent;
import dji.v5.manager.interfaces.SDKManagerCallback;
import dji.v5.utils.common.ContextUtil;

public class SDKManager {
    private static final SDKManager INSTANCE = new SDKManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SDKManagerCallback callback;

    private SDKManager() {
    }

    public static SDKManager getInstance() {
        return INSTANCE;
    }

    public void init(@NonNull Context context, @NonNull SDKManagerCallback callback) {
        synchronized (this) {
            this.callback = callback;
        }
        SimulatedAircraft.setFilesDir(context.getFilesDir());
        ContextUtil.init(context);
        mainHandler.post(() -> {
            callback.onInitProcess(DJISDKInitEvent.START_TO_INITIALIZE, 100);
            callback.onInitProcess(DJISDKInitEvent.INITIALIZE_COMPLETE, 100);
        });
    }

    public void registerApp() {
        SDKManagerCallback current = currentCallback();
        if (current == null) return;
        mainHandler.post(() -> current.onRegisterFailure(DJISDKError.FACTORY.build(DJISDKError.INVALID_APP_KEY)));
    }

    public boolean isRegistered() {
        return false;
    }

    public void destroy() {
        synchronized (this) {
            callback = null;
        }
    }

    /** Tells the callback of the product's (dis)connection, then runs what the product reports after it. */
    void productConnected(int productId, boolean connected, @NonNull Runnable then) {
        SDKManagerCallback current = currentCallback();
        if (current == null) {
            then.run();
            return;
        }
        mainHandler.post(() -> {
            if (connected) current.onProductConnect(productId);
            else current.onProductDisconnect(productId);
            then.run();
        });
    }

    @Nullable
    private synchronized SDKManagerCallback currentCallback() {
        return callback;
    }
}
