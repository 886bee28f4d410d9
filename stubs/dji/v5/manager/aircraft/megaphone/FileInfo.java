// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.megaphone.FileInfo (the served jar holds only an API shell of
// it): an audio file to push to the megaphone, or its bytes.
package dji.v5.manager.aircraft.megaphone;

import androidx.annotation.Nullable;

import java.io.File;

public class FileInfo {
    private final UploadType uploadType;
    @Nullable
    private final File file;
    @Nullable
    private final byte[] data;

    public FileInfo(UploadType uploadType, @Nullable File file, @Nullable byte[] data) {
        this.uploadType = uploadType;
        this.file = file;
        this.data = data;
    }

    public UploadType getUploadType() {
        return uploadType;
    }

    @Nullable
    public File getFile() {
        return file;
    }

    @Nullable
    public byte[] getData() {
        return data;
    }
}
