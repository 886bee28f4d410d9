// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.megaphone.MegaphoneIndex (the served jar holds only an API shell
// of it): the entries the app names.
package dji.v5.manager.aircraft.megaphone;

public enum MegaphoneIndex {
    PORTSIDE(0),
    UPSIDE(1),
    STARBOARD(2),
    OSDK(3),
    UNKNOWN(4);

    private final int value;

    MegaphoneIndex(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
