// Stands in for DJI MSDK v5's dji.v5.manager.datacenter.camera.CameraStreamManager (native in the served jar):
// keeps the surfaces and frame listeners the app hands it per camera, and tells its listeners which cameras the
// simulated aircraft has: those whose camera connection key holds true while the product is connected. The
// aircraft sends no video, so no frame is delivered.
package dji.v5.manager.datacenter.camera;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.ProductKey;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.manager.KeyManager;
import dji.v5.manager.interfaces.ICameraStreamManager;

/**
 * A singleton that records each surface and frame listener with its camera index but never draws
 * to or calls them. The first available-camera listener starts one-time key listeners on the
 * product connection and on each camera index but UNKNOWN. A new listener gets the current list at
 * once, and any key change re-reads every key and sends the full list to all listeners.
 */
public class CameraStreamManager implements ICameraStreamManager {
    private static final CameraStreamManager INSTANCE = new CameraStreamManager();

    private final List<AvailableCameraUpdatedListener> availableCameraListeners = new CopyOnWriteArrayList<>();
    private final Map<Surface, ComponentIndexType> surfaces = new ConcurrentHashMap<>();
    private final Map<CameraFrameListener, ComponentIndexType> frameListeners = new ConcurrentHashMap<>();
    private boolean listening;

    private CameraStreamManager() {
    }

    public static CameraStreamManager getInstance() {
        return INSTANCE;
    }

    /**
     * Width, height and scale type are ignored here, whereas MSDK renders the stream to the
     * surface at that size and scale.
     */
    public void putCameraStreamSurface(ComponentIndexType cameraIndex, Surface surface, int width, int height, ScaleType scaleType) {
        surfaces.put(surface, cameraIndex);
    }

    public void removeCameraStreamSurface(Surface surface) {
        surfaces.remove(surface);
    }

    public void addFrameListener(ComponentIndexType cameraIndex, FrameFormat format, CameraFrameListener listener) {
        frameListeners.put(listener, cameraIndex);
    }

    public void removeFrameListener(CameraFrameListener listener) {
        frameListeners.remove(listener);
    }

    public void addAvailableCameraUpdatedListener(AvailableCameraUpdatedListener listener) {
        availableCameraListeners.add(listener);
        listenToAircraft();
        listener.onAvailableCameraUpdated(availableCameras());
    }

    public void removeAvailableCameraUpdatedListener(AvailableCameraUpdatedListener listener) {
        availableCameraListeners.remove(listener);
    }

    private synchronized void listenToAircraft() {
        if (listening) return;
        listening = true;
        KeyManager keys = KeyManager.getInstance();
        keys.listen(KeyTools.createKey(ProductKey.KeyConnection), this, (oldValue, newValue) -> tellAvailableCameras());
        for (ComponentIndexType index : ComponentIndexType.values()) {
            if (index == ComponentIndexType.UNKNOWN) continue;
            keys.listen(KeyTools.createKey(CameraKey.KeyConnection, index), this, (oldValue, newValue) -> tellAvailableCameras());
        }
    }

    private void tellAvailableCameras() {
        List<ComponentIndexType> cameras = availableCameras();
        for (AvailableCameraUpdatedListener l : availableCameraListeners) l.onAvailableCameraUpdated(cameras);
    }

    private static List<ComponentIndexType> availableCameras() {
        List<ComponentIndexType> cameras = new ArrayList<>();
        KeyManager keys = KeyManager.getInstance();
        if (!Boolean.TRUE.equals(keys.getValue(KeyTools.createKey(ProductKey.KeyConnection)))) return cameras;
        for (ComponentIndexType index : ComponentIndexType.values()) {
            if (index == ComponentIndexType.UNKNOWN) continue;
            if (Boolean.TRUE.equals(keys.getValue(KeyTools.createKey(CameraKey.KeyConnection, index)))) cameras.add(index);
        }
        return cameras;
    }
}
