// Stands in for DJI MSDK v5's dji.v5.manager.datacenter.media.MediaFile (the served jar holds only an API shell
// of it): one media file on the simulated aircraft's camera, named by its index. Its original, preview and
// thumbnail are read from the bytes the aircraft holds for that index, while an aircraft is connected.
package dji.v5.manager.datacenter.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Arrays;

import dji.sdk.keyvalue.value.camera.DateTime;
import dji.sdk.keyvalue.value.camera.MediaFileType;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJICommonError;
import dji.v5.manager.SimulatedAircraft;

public class MediaFile implements Serializable {
    private static final int CHUNK_SIZE = 64 * 1024;

    private int fileIndex;
    private int dirIndex;
    private String fileName;
    private MediaFileType fileType = MediaFileType.UNKNOWN;
    private long fileSize;
    private DateTime date;
    private Long duration;
    private transient volatile boolean stopPull;
    @Nullable
    private transient Bitmap thumbNail;
    /** The shot the file belongs to: the files one shot wrote share it. */
    public int co_y;
    /** Members the app only logs; the simulated camera reports nothing for them. */
    @Nullable
    public Object co_a, co_d, co_e, co_f, co_g, co_h, co_i, co_k, co_l, co_m, co_n, co_o, co_p, co_q, co_r, co_s, co_t,
            co_u, co_v, co_w, co_x, co_z, a, b, d, e, g, h, i;

    public MediaFile() {
    }

    MediaFile(SimulatedAircraft.StoredMedia stored) {
        fileIndex = stored.index;
        dirIndex = stored.dirIndex;
        co_y = stored.shot;
        fileName = stored.name;
        fileType = stored.type;
        fileSize = stored.bytes.length;
        date = stored.date;
        duration = stored.durationMs;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    public int getDirIndex() {
        return dirIndex;
    }

    public String getFileName() {
        return fileName;
    }

    public MediaFileType getFileType() {
        return fileType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public DateTime getDate() {
        return date;
    }

    public Long getDuration() {
        return duration;
    }

    /** Sends the file's bytes from offset on, chunk by chunk; position is where the next chunk starts. */
    public void pullOriginalMediaFileFromCamera(long offset, MediaFileDownloadListener listener) {
        SimulatedAircraft.StoredMedia stored = stored(listener::onFailure);
        if (stored == null) return;
        stopPull = false;
        listener.onStart();
        long total = stored.bytes.length;
        long position = Math.max(0, offset);
        while (position < total) {
            if (stopPull) {
                listener.onFailure(DJICommonError.FACTORY.build(DJICommonError.UNSUPPORTED));
                return;
            }
            int end = (int) Math.min(total, position + CHUNK_SIZE);
            byte[] chunk = Arrays.copyOfRange(stored.bytes, (int) position, end);
            position = end;
            listener.onRealtimeDataUpdate(chunk, position);
            listener.onProgress(total, position);
        }
        listener.onFinish();
    }

    public void stopPullOriginalMediaFileFromCamera(@Nullable CommonCallbacks.CompletionCallback callback) {
        stopPull = true;
        if (callback != null) callback.onSuccess();
    }

    public void pullThumbnailFromCamera(CommonCallbacks.CompletionCallbackWithParam<Bitmap> callback) {
        Bitmap bitmap = decode(callback);
        if (bitmap == null) return;
        thumbNail = bitmap;
        callback.onSuccess(bitmap);
    }

    public void pullPreviewFromCamera(CommonCallbacks.CompletionCallbackWithParam<Bitmap> callback) {
        Bitmap bitmap = decode(callback);
        if (bitmap != null) callback.onSuccess(bitmap);
    }

    /** Lets go of the thumbnail this file holds. */
    public void release() {
        thumbNail = null;
    }

    @Nullable
    private Bitmap decode(CommonCallbacks.CompletionCallbackWithParam<Bitmap> callback) {
        SimulatedAircraft.StoredMedia stored = stored(callback::onFailure);
        if (stored == null) return null;
        Bitmap bitmap = BitmapFactory.decodeByteArray(stored.bytes, 0, stored.bytes.length);
        if (bitmap == null) callback.onFailure(DJICommonError.FACTORY.build(DJICommonError.UNSUPPORTED));
        return bitmap;
    }

    @Nullable
    private SimulatedAircraft.StoredMedia stored(java.util.function.Consumer<dji.v5.common.error.IDJIError> onFailure) {
        if (!SimulatedAircraft.isConnected()) {
            onFailure.accept(DJICommonError.FACTORY.build(DJICommonError.DISCONNECTED));
            return null;
        }
        SimulatedAircraft.StoredMedia stored = SimulatedAircraft.mediaFile(fileIndex);
        if (stored == null) onFailure.accept(DJICommonError.FACTORY.build(DJICommonError.INVALID_PARAM));
        return stored;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaFile && ((MediaFile) o).fileIndex == fileIndex;
    }

    @Override
    public int hashCode() {
        return fileIndex;
    }
}
