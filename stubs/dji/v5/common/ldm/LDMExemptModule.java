// Stands in for DJI MSDK v5's dji.v5.common.ldm.LDMExemptModule (the served jar holds only an API shell of it):
// the entries the app names.
package dji.v5.common.ldm;

public enum LDMExemptModule {
    RTK(0);

    private final int value;

    LDMExemptModule(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
