// Stands in for the camera of the aircraft behind DJI MSDK v5 (part of the SimulatedAircraft): the capture actions
// that KeyManager performs. A photo is taken at once: the camera reports it is taking a photo, stores the JPEG in its
// media (which the media manager then lists) and reports the newly generated file; a recording runs from StartRecord
// to StopRecord, then its MP4 is stored and reported the same way.
package dji.v5.manager;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.key.DJIKeyInfo;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.value.camera.DateTime;
import dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo;
import dji.sdk.keyvalue.value.camera.MediaFileType;

final class SimulatedCamera {
    private static long recordingSince;

    private SimulatedCamera() {
    }

    /** Performs a capture action of the camera the key names; other actions are not the camera's. */
    static void perform(@NonNull DJIKey<?> action) {
        String id = action.getKeyInfo().getIdentifier();
        if (id.equals(CameraKey.KeyStartShootPhoto.getIdentifier())) {
            SimulatedAircraft.update(key(CameraKey.KeyIsTakingPhoto, action), true);
            store(action, MediaFileType.JPEG, "JPG", null, jpeg());
            SimulatedAircraft.update(key(CameraKey.KeyIsTakingPhoto, action), false);
        } else if (id.equals(CameraKey.KeyStopShootPhoto.getIdentifier())) {
            SimulatedAircraft.update(key(CameraKey.KeyIsTakingPhoto, action), false);
        } else if (id.equals(CameraKey.KeyStartRecord.getIdentifier())) {
            if (Boolean.TRUE.equals(SimulatedAircraft.valueOf(key(CameraKey.KeyIsRecording, action)))) return;
            recordingSince = System.currentTimeMillis();
            SimulatedAircraft.update(key(CameraKey.KeyIsRecording, action), true);
        } else if (id.equals(CameraKey.KeyStopRecord.getIdentifier())) {
            if (!Boolean.TRUE.equals(SimulatedAircraft.valueOf(key(CameraKey.KeyIsRecording, action)))) return;
            SimulatedAircraft.update(key(CameraKey.KeyIsRecording, action), false);
            store(action, MediaFileType.MP4, "MP4", System.currentTimeMillis() - recordingSince, new byte[0]);
        }
    }

    private static <T> DJIKey<T> key(DJIKeyInfo<T> info, DJIKey<?> of) {
        return KeyTools.createKey(info, 0, of.getComponentIndex(), of.getSubComponentType(), 0);
    }

    /** The file goes in the directory of the newest file (the first directory on an empty card), as a new shot. */
    private static void store(DJIKey<?> action, MediaFileType type, String extension, Long durationMs, byte[] bytes) {
        Calendar now = Calendar.getInstance();
        DateTime date = new DateTime();
        date.setYear(now.get(Calendar.YEAR));
        date.setMonth(now.get(Calendar.MONTH) + 1);
        date.setDay(now.get(Calendar.DAY_OF_MONTH));
        date.setHour(now.get(Calendar.HOUR_OF_DAY));
        date.setMinute(now.get(Calendar.MINUTE));
        date.setSecond(now.get(Calendar.SECOND));
        List<SimulatedAircraft.StoredMedia> media = SimulatedAircraft.mediaFiles();
        SimulatedAircraft.StoredMedia last = media.isEmpty() ? null : media.get(media.size() - 1);
        int count = last == null ? 1 : last.index + 1;
        String name = String.format(Locale.US, "DJI_%1$tY%1$tm%1$td%1$tH%1$tM%1$tS_%2$04d.%3$s", now, count, extension);
        int index = SimulatedAircraft.addMediaFile(last == null ? 1 : last.dirIndex, last == null ? 1 : last.shot + 1,
                name, type, date, durationMs, bytes);
        GeneratedMediaFileInfo info = new GeneratedMediaFileInfo();
        info.setType(type);
        info.setIndex(index);
        info.setFileSize(bytes.length);
        info.setCreateTime(date);
        SimulatedAircraft.update(key(CameraKey.KeyNewlyGeneratedMediaFile, action), info);
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
