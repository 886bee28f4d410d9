// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.MediaFileType (the served jar holds only an API shell
// of it): the entries the app names.
package dji.sdk.keyvalue.value.camera;

public enum MediaFileType {
    JPEG(0),
    DNG(1),
    MOV(2),
    MP4(3),
    PANORAMA(4),
    TIFF(5),
    UL_CTRL_INFO(6),
    UL_CTRL_INFO_LZ4(7),
    SEQ(8),
    TIFF_SEQ(9),
    AUDIO(10),
    PAYLOAD_WIDGET_JSON(11),
    PHOTO_FOLDER(12),
    VIDEO_FOLDER(13),
    FOLDER_ATTR(14),
    LRF(15),
    THM(16),
    SCR(17),
    CNDG(18),
    LDR(19),
    LDRT(20),
    RPT(21),
    UNKNOWN(65535);

    private final int value;

    MediaFileType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
