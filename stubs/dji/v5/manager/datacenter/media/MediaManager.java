// Stands in for DJI MSDK v5's dji.v5.manager.datacenter.media.MediaManager (native in the served jar): lists,
// deletes and plays back the media files the simulated aircraft's camera holds. Every call fails while no aircraft
// is connected. Playback keeps the state and position the caller sets (the aircraft sends no frames).
package dji.v5.manager.datacenter.media;

import android.view.Surface;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import dji.sdk.keyvalue.value.camera.MediaFileType;
import dji.sdk.keyvalue.value.file.FileListRequestTimeOrderType;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJICommonError;
import dji.v5.manager.SimulatedAircraft;
import dji.v5.manager.interfaces.ICameraStreamManager;
import dji.v5.manager.interfaces.IMediaManager;

/**
 * A singleton whose calls first check the simulated connection and report DISCONNECTED through the
 * callback when it is down. A pull walks the stored media newest or oldest first and skips files
 * beyond mediaFileIndex and those the filter rejects, until count files are taken. It then
 * replaces the shared list under the instance lock. Playback only tracks one file, a state and a
 * position, sent as a VideoPlayStatus to each listener.
 */
public class MediaManager {
    private static final MediaManager INSTANCE = new MediaManager();

    private final MediaFileListData mediaFileListData = new MediaFileListData();
    private final List<VideoPlayStateListener> playStateListeners = new CopyOnWriteArrayList<>();
    @Nullable
    private MediaFile playing;
    private VideoPlayState playState = VideoPlayState.STOPPED;
    private double playingPosition;

    private MediaManager() {
    }

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only the connection is checked here; no media mode is entered or left, unlike MSDK.
     */
    public void enable(@Nullable CommonCallbacks.CompletionCallback callback) {
        if (connected(callback) && callback != null) callback.onSuccess();
    }

    public void disable(@Nullable CommonCallbacks.CompletionCallback callback) {
        if (connected(callback) && callback != null) callback.onSuccess();
    }

    public MediaFileListData getMediaFileListData() {
        return mediaFileListData;
    }

    public void pullMediaFileListFromCamera(PullMediaFileListParam param, @Nullable CommonCallbacks.CompletionCallback callback) {
        if (!connected(callback)) return;
        boolean newFirst = param.orderType != FileListRequestTimeOrderType.OLD_FIRST;
        List<SimulatedAircraft.StoredMedia> stored = SimulatedAircraft.mediaFiles();
        List<MediaFile> files = new ArrayList<>();
        for (int i = 0; i < stored.size(); i++) {
            SimulatedAircraft.StoredMedia m = stored.get(newFirst ? stored.size() - 1 - i : i);
            if (param.count >= 0 && files.size() >= param.count) break;
            if (param.mediaFileIndex != null && (newFirst ? m.index > param.mediaFileIndex : m.index < param.mediaFileIndex)) continue;
            if (!matches(param.filter, m.type)) continue;
            files.add(new MediaFile(m));
        }
        synchronized (this) {
            mediaFileListData.setData(files);
        }
        if (callback != null) callback.onSuccess();
    }

    private static boolean matches(MediaFileFilter filter, MediaFileType type) {
        boolean video = type == MediaFileType.MP4 || type == MediaFileType.MOV;
        switch (filter) {
            case VIDEO:
                return video;
            case PHOTO:
                return !video;
            default:
                return true;
        }
    }

    public void deleteMediaFiles(List<MediaFile> files, @Nullable CommonCallbacks.CompletionCallback callback) {
        if (!connected(callback)) return;
        for (MediaFile file : files) SimulatedAircraft.deleteMediaFile(file.getFileIndex());
        synchronized (this) {
            List<MediaFile> kept = new ArrayList<>(mediaFileListData.getData());
            kept.removeAll(files);
            mediaFileListData.setData(kept);
        }
        if (callback != null) callback.onSuccess();
    }

    /**
     * Nothing is rendered to the surface and the frame listener only ever receives errors; the
     * state becomes PLAYING at position 0.
     */
    public void playVideoToSurface(MediaFile file, Surface surface, int width, int height,
                                   ICameraStreamManager.ScaleType scaleType, IMediaManager.MediaFrameListener listener) {
        if (!SimulatedAircraft.isConnected()) {
            listener.onError(DJICommonError.FACTORY.build(DJICommonError.DISCONNECTED));
            return;
        }
        if (SimulatedAircraft.mediaFile(file.getFileIndex()) == null) {
            listener.onError(DJICommonError.FACTORY.build(DJICommonError.INVALID_PARAM));
            return;
        }
        synchronized (this) {
            playing = file;
        }
        setPlayState(VideoPlayState.PLAYING, 0);
    }

    public void pauseVideo(@Nullable CommonCallbacks.CompletionCallback callback) {
        changePlayback(VideoPlayState.PAUSED, null, callback);
    }

    public void resumeVideo(@Nullable CommonCallbacks.CompletionCallback callback) {
        changePlayback(VideoPlayState.PLAYING, null, callback);
    }

    public void stopVideo(@Nullable CommonCallbacks.CompletionCallback callback) {
        changePlayback(VideoPlayState.STOPPED, null, callback);
    }

    /** position is in seconds. */
    public void seekVideo(int position, @Nullable CommonCallbacks.CompletionCallback callback) {
        changePlayback(null, (double) position, callback);
    }

    private void changePlayback(@Nullable VideoPlayState state, @Nullable Double position,
                                @Nullable CommonCallbacks.CompletionCallback callback) {
        if (!connected(callback)) return;
        VideoPlayState newState;
        double newPosition;
        synchronized (this) {
            if (playing == null) {
                if (callback != null) callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.UNSUPPORTED));
                return;
            }
            newState = state != null ? state : playState;
            newPosition = position != null ? position : playingPosition;
            if (newState == VideoPlayState.STOPPED) playing = null;
        }
        setPlayState(newState, newPosition);
        if (callback != null) callback.onSuccess();
    }

    private void setPlayState(VideoPlayState state, double position) {
        synchronized (this) {
            playState = state;
            playingPosition = position;
        }
        VideoPlayStatus status = new VideoPlayStatus(state, position);
        for (VideoPlayStateListener l : playStateListeners) l.onUpdate(status);
    }

    public void addVideoPlayStateListener(VideoPlayStateListener listener) {
        playStateListeners.add(listener);
    }

    public void removeAllVideoPlayStateListener() {
        playStateListeners.clear();
    }

    private static boolean connected(@Nullable CommonCallbacks.CompletionCallback callback) {
        if (SimulatedAircraft.isConnected()) return true;
        if (callback != null) callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.DISCONNECTED));
        return false;
    }
}
