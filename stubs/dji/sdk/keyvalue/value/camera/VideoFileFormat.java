// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.VideoFileFormat (the served jar holds only an API shell
// of it): the jar's entries.
package dji.sdk.keyvalue.value.camera;

public enum VideoFileFormat {
    MOV(0),
    MP4(1),
    TIFF_SEQ(2),
    SEQ(3),
    CDNG(4),
    MXF(5),
    TS(6),
    UNKNOWN(65535);

    private final int value;

    VideoFileFormat(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
