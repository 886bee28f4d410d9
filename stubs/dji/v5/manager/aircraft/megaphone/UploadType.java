// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.megaphone.UploadType (the served jar holds only an API shell
// of it): the entries the app names.
package dji.v5.manager.aircraft.megaphone;

public enum UploadType {
    VOICE_FILE(0);

    private final int value;

    UploadType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
