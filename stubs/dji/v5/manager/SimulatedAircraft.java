// Stands in for the aircraft behind DJI MSDK v5: a plain simulated aircraft that holds the values set on its
// keys and tells the listeners of a key when its value changes, and holds the media files its camera stored.
// It is disconnected until a caller's own connect() connects it; KeyManager and the other manager stand-ins reach it.
// Its devices report themselves through their keys, set by update(): a camera through CameraKey.KeyConnection at its
// index, a speaker carried on the upper payload port through PayloadKey.KeyConnection at ComponentIndexType.UP.
package dji.v5.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.PayloadKey;
import dji.sdk.keyvalue.key.ProductKey;
import dji.sdk.keyvalue.value.camera.DateTime;
import dji.sdk.keyvalue.value.camera.MediaFileType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.v5.common.callback.CommonCallbacks;

public final class SimulatedAircraft {
    private static final class Listener {
        final DJIKey<?> key;
        final Object holder;
        final CommonCallbacks.KeyListener<Object> listener;

        Listener(DJIKey<?> key, Object holder, CommonCallbacks.KeyListener<Object> listener) {
            this.key = key;
            this.holder = holder;
            this.listener = listener;
        }
    }

    /**
     * A media file the aircraft's camera holds: its index, the directory of the flight it was taken on, the shot it
     * belongs to (the files one shot wrote, one per lens, share it), name, type, time, length (ms, videos) and bytes.
     */
    public static final class StoredMedia {
        public final int index;
        public final int dirIndex;
        public final int shot;
        public final String name;
        public final MediaFileType type;
        public final DateTime date;
        @Nullable
        public final Long durationMs;
        public final byte[] bytes;

        StoredMedia(int index, int dirIndex, int shot, String name, MediaFileType type, DateTime date,
                    @Nullable Long durationMs, byte[] bytes) {
            this.index = index;
            this.dirIndex = dirIndex;
            this.shot = shot;
            this.name = name;
            this.type = type;
            this.date = date;
            this.durationMs = durationMs;
            this.bytes = bytes;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeSpecialFloatingPointValues().create();
    private static final Map<DJIKey<?>, Object> values = new HashMap<>();
    private static final List<StoredMedia> media = new ArrayList<>();
    private static final List<Listener> listeners = new ArrayList<>();
    private static boolean connected;
    private static boolean visionPositioningEnabled = true;
    @Nullable
    private static File filesDir;

    private SimulatedAircraft() {
    }

    /** Connects an aircraft of the given type: its connection keys turn true, the SDK reports the product, then its type. */
    public static void connect(@NonNull ProductType productType) {
        synchronized (SimulatedAircraft.class) {
            connected = true;
        }
        update(KeyTools.createKey(ProductKey.KeyConnection), true);
        update(KeyTools.createKey(FlightControllerKey.KeyConnection), true);
        // The SDK reports the product first; its type follows, as the app's listener set on connection expects.
        SDKManager.getInstance().productConnected(productType.value(), true,
                () -> update(KeyTools.createKey(ProductKey.KeyProductType), productType));
    }

    /** The aircraft goes, and its speaker with it. */
    public static void disconnect() {
        update(KeyTools.createKey(PayloadKey.KeyConnection, ComponentIndexType.UP), false);
        update(KeyTools.createKey(FlightControllerKey.KeyConnection), false);
        update(KeyTools.createKey(ProductKey.KeyConnection), false);
        update(KeyTools.createKey(ProductKey.KeyProductType), null);
        synchronized (SimulatedAircraft.class) {
            connected = false;
        }
        SDKManager.getInstance().productConnected(0, false, () -> { });
    }

    /** The aircraft keeps its flight records under the app's files directory, known once the SDK is initialised. */
    static synchronized void setFilesDir(@Nullable File dir) {
        filesDir = dir;
    }

    @Nullable
    public static synchronized String flightRecordPath() {
        return filesDir == null ? null : new File(filesDir, "DJI/FlightRecord").getPath();
    }

    public static synchronized boolean isVisionPositioningEnabled() {
        return visionPositioningEnabled;
    }

    public static synchronized void setVisionPositioningEnabled(boolean enabled) {
        visionPositioningEnabled = enabled;
    }

    /**
     * The camera stores a new media file in the directory of flight dirIndex, as part of shot; indexes grow with each
     * file, so a higher index is a newer file.
     */
    public static synchronized int addMediaFile(int dirIndex, int shot, @NonNull String name, @NonNull MediaFileType type,
                                                @NonNull DateTime date, @Nullable Long durationMs, @NonNull byte[] bytes) {
        int index = media.isEmpty() ? 1 : media.get(media.size() - 1).index + 1;
        media.add(new StoredMedia(index, dirIndex, shot, name, type, date, durationMs, bytes));
        return index;
    }

    /** The media files the camera holds, oldest first. */
    public static synchronized List<StoredMedia> mediaFiles() {
        return new ArrayList<>(media);
    }

    @Nullable
    public static synchronized StoredMedia mediaFile(int index) {
        for (StoredMedia m : media) if (m.index == index) return m;
        return null;
    }

    public static synchronized void deleteMediaFile(int index) {
        media.removeIf(m -> m.index == index);
    }

    public static synchronized boolean isConnected() {
        return connected;
    }

    /**
     * The aircraft reports a new value of one of its keys, when it differs from the one it holds. A value object (a
     * class of dji.sdk.keyvalue.value) comes over the link: the aircraft keeps a copy of its own and reports a fresh one.
     */
    public static <T> void update(@NonNull DJIKey<T> key, @Nullable T value) {
        Object old;
        T copy = copyOf(value);
        List<Listener> toTell = new ArrayList<>();
        synchronized (SimulatedAircraft.class) {
            old = values.put(key, copy);
            if (copy != value ? GSON.toJson(old).equals(GSON.toJson(value)) : Objects.equals(old, value)) return;
            for (Listener l : listeners) if (l.key.equals(key)) toTell.add(l);
        }
        for (Listener l : toTell) l.listener.onValueChange(old, copyOf(copy));
    }

    @SuppressWarnings("unchecked")
    private static <T> T copyOf(@Nullable T value) {
        return value != null && value.getClass().getName().startsWith("dji.sdk.keyvalue.value.")
                ? (T) GSON.fromJson(GSON.toJson(value), value.getClass()) : value;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    static synchronized <T> T valueOf(@NonNull DJIKey<T> key) {
        return copyOf((T) values.get(key));
    }

    @SuppressWarnings("unchecked")
    static <T> void listen(DJIKey<T> key, Object holder, boolean getOnInit, CommonCallbacks.KeyListener<T> listener) {
        T current;
        synchronized (SimulatedAircraft.class) {
            listeners.add(new Listener(key, holder, (CommonCallbacks.KeyListener<Object>) listener));
            current = (T) values.get(key);
        }
        if (getOnInit && current != null) listener.onValueChange(null, copyOf(current));
    }

    static synchronized void cancelListen(@Nullable DJIKey<?> key, @Nullable Object holder) {
        listeners.removeIf(l -> (key == null || l.key.equals(key)) && (holder == null || l.holder == holder));
    }
}
