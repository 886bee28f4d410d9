// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.megaphone.MegaphoneStatus (the served jar holds only an API shell
// of it): the entries the app names.
package dji.v5.manager.aircraft.megaphone;

public enum MegaphoneStatus {
    IDLE(0),
    IN_TRANSMISSION(1),
    PLAYING(2),
    TTS_IN_CONVERSION(3);

    private final int value;

    MegaphoneStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
