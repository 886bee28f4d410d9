package ai.evtalix.aircontrol2.util.conversion;

/**
 * A value in a unit. Mutable so minifyUnit can rewrite the value and its unit in place.
 */
public class Measurement {
    private Unit unit;
    private double value;

    public Measurement(Unit unit, double value) {
        this.unit = unit;
        this.value = value;
    }

    public Unit getUnit() { return unit; }

    public double getValue() { return value; }

    public void setValue(double value) { this.value = value; }
}
