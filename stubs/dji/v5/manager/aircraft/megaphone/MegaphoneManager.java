// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.megaphone.MegaphoneManager (native in the served jar): the
// simulated aircraft's megaphone. It keeps its index, work mode, play mode and volume, takes an audio file (pushed
// or sent in real time until EOF), plays and stops it, and tells its info listeners each change. Every call fails
// while no aircraft is connected.
package dji.v5.manager.aircraft.megaphone;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJICommonError;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.SimulatedAircraft;

public class MegaphoneManager {
    private static final MegaphoneManager INSTANCE = new MegaphoneManager();

    private final List<MegaphoneInfoListener> infoListeners = new CopyOnWriteArrayList<>();
    @Nullable
    private MegaphoneIndex index;
    @Nullable
    private WorkMode workMode;
    private PlayMode playMode = PlayMode.SINGLE;
    @Nullable
    private Integer volume;
    private MegaphoneStatus status = MegaphoneStatus.IDLE;
    @Nullable
    private byte[] audio;
    @Nullable
    private ByteArrayOutputStream realTimeData;

    private MegaphoneManager() {
    }

    public static MegaphoneManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to prepare: the simulated megaphone holds its state in this manager. */
    public void init() {
    }

    public void addMegaphoneInfoListener(MegaphoneInfoListener listener) {
        infoListeners.add(listener);
    }

    public void removeMegaphoneInfoListener(MegaphoneInfoListener listener) {
        infoListeners.remove(listener);
    }

    public void setMegaphoneIndex(MegaphoneIndex index, CommonCallbacks.CompletionCallback callback) {
        if (!connected(callback::onFailure)) return;
        synchronized (this) {
            this.index = index;
        }
        changed(callback);
    }

    public void setWorkMode(WorkMode mode, CommonCallbacks.CompletionCallback callback) {
        if (!connected(callback::onFailure)) return;
        synchronized (this) {
            workMode = mode;
        }
        changed(callback);
    }

    public void setPlayMode(PlayMode mode, CommonCallbacks.CompletionCallback callback) {
        if (!connected(callback::onFailure)) return;
        synchronized (this) {
            playMode = mode;
        }
        changed(callback);
    }

    public void setVolume(int volume, CommonCallbacks.CompletionCallback callback) {
        if (!connected(callback::onFailure)) return;
        synchronized (this) {
            this.volume = volume;
        }
        changed(callback);
    }

    /** Fails until a volume has been set on the megaphone. */
    public void getVolume(CommonCallbacks.CompletionCallbackWithParam<Integer> callback) {
        if (!connected(callback::onFailure)) return;
        Integer current;
        synchronized (this) {
            current = volume;
        }
        if (current == null) callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.UNSUPPORTED));
        else callback.onSuccess(current);
    }

    public void startPushingFileToMegaphone(FileInfo fileInfo, CommonCallbacks.CompletionCallbackWithProgress<Integer> callback) {
        if (!connected(callback::onFailure)) return;
        byte[] bytes = fileInfo.getData();
        File file = fileInfo.getFile();
        if (bytes == null && file != null) {
            try {
                bytes = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                bytes = null;
            }
        }
        if (bytes == null) {
            callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.INVALID_PARAM));
            return;
        }
        synchronized (this) {
            audio = bytes;
        }
        // Progress jumps straight to 100 and success follows before the call returns, whereas the
        // real SDK sends the file to the aircraft and reports progress as the transfer goes.
        callback.onProgressUpdate(100);
        callback.onSuccess();
    }

    /** The push finishes at once, so there is no transfer left to cancel. */
    public void cancelPushingFileToMegaphone(CommonCallbacks.CompletionCallback callback) {
        if (connected(callback::onFailure)) callback.onSuccess();
    }

    public void startRealTimeTransmission(CommonCallbacks.CompletionCallback callback) {
        if (!connected(callback::onFailure)) return;
        synchronized (this) {
            realTimeData = new ByteArrayOutputStream();
            status = MegaphoneStatus.IN_TRANSMISSION;
        }
        changed(callback);
    }

    public void sendRealTimeDataToMegaphone(byte[] data, int size, CommonCallbacks.CompletionCallback callback) {
        if (!connected(callback::onFailure)) return;
        synchronized (this) {
            if (realTimeData == null) {
                callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.UNSUPPORTED));
                return;
            }
            // Real-time audio is only buffered here and reaches nothing until
            // appendEOFToRealTimeData, whereas the real SDK streams each chunk to the aircraft's
            // megaphone.
            realTimeData.write(data, 0, size);
        }
        callback.onSuccess();
    }

    public void appendEOFToRealTimeData(CommonCallbacks.CompletionCallback callback) {
        if (!connected(callback::onFailure)) return;
        synchronized (this) {
            if (realTimeData == null) {
                callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.UNSUPPORTED));
                return;
            }
            audio = realTimeData.toByteArray();
            realTimeData = null;
            status = MegaphoneStatus.IDLE;
        }
        changed(callback);
    }

    /** Plays the audio the megaphone holds; fails when it holds none. */
    public void startPlay(CommonCallbacks.CompletionCallback callback) {
        if (!connected(callback::onFailure)) return;
        synchronized (this) {
            if (audio == null) {
                callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.UNSUPPORTED));
                return;
            }
            // Only the status changes here, so no sound plays and the status stays PLAYING until
            // stopPlay, even in SINGLE mode. A real megaphone plays the held audio and then ends.
            status = MegaphoneStatus.PLAYING;
        }
        changed(callback);
    }

    public void stopPlay(CommonCallbacks.CompletionCallback callback) {
        if (!connected(callback::onFailure)) return;
        synchronized (this) {
            status = MegaphoneStatus.IDLE;
        }
        changed(callback);
    }

    private void changed(CommonCallbacks.CompletionCallback callback) {
        MegaphoneInfo info;
        synchronized (this) {
            info = new MegaphoneInfo(status, playMode, workMode, volume);
        }
        callback.onSuccess();
        for (MegaphoneInfoListener l : infoListeners) l.onUpdateMegaphoneInfo(info);
    }

    private static boolean connected(Consumer<IDJIError> onFailure) {
        if (SimulatedAircraft.isConnected()) return true;
        onFailure.accept(DJICommonError.FACTORY.build(DJICommonError.DISCONNECTED));
        return false;
    }
}
