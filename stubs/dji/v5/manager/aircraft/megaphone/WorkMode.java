// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.megaphone.WorkMode (the served jar holds only an API shell
// of it): the entries the app names.
package dji.v5.manager.aircraft.megaphone;

public enum WorkMode {
    VOICE(0);

    private final int value;

    WorkMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
