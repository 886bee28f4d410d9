// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.megaphone.PlayMode (the served jar holds only an API shell
// of it): the entries the app names.
package dji.v5.manager.aircraft.megaphone;

public enum PlayMode {
    SINGLE(0),
    LOOP(1);

    private final int value;

    PlayMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
