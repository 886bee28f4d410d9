/*
 * Holds a mutable unit name and maps it to a short abbreviation for display. Its public constants
 * are the unit names that ConversionUtils compares, and its package-level arrays group those names
 * into distance, weight, speed and temperature categories. Units are matched only by their string
 * value, so the constant strings are what identify each unit.
 */
package ai.evtalix.aircontrol2.util.conversion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Unit {
    /**
     * These full names are the values stored in instances and passed in by callers; matching is by
     * exact, case-sensitive string equality.
     */
    public static final String CM = "centimeters";
    public static final String C = "celsius";
    public static final String F = "fahrenheit";
    public static final String FT = "feet";
    public static final String G = "grams";
    public static final String IN = "inches";
    public static final String KG = "kilograms";
    public static final String KM = "kilometers";
    public static final String KN = "knots";
    public static final String KPH = "kph";
    public static final String LB = "pounds";
    public static final String M = "meters";
    public static final String MG = "milligrams";
    public static final String MI = "miles";
    public static final String MM = "millimeters";
    public static final String MPH = "mph";
    public static final String MPS = "mps";
    public static final String OZ = "ounces";
    public static final String YD = "yards";

    private static final String CM_ABV = "cm";
    private static final String C_ABV = "c";
    private static final String F_ABV = "f";
    private static final String FT_ABV = "ft";
    private static final String G_ABV = "g";
    private static final String IN_ABV = "in";
    private static final String KG_ABV = "kg";
    private static final String KM_ABV = "km";
    private static final String KN_ABV = "kn";
    private static final String KPH_ABV = "kph";
    private static final String LB_ABV = "lb";
    private static final String M_ABV = "m";
    private static final String MG_ABV = "mg";
    private static final String MI_ABV = "mi";
    private static final String MM_ABV = "mm";
    private static final String MPH_ABV = "mph";
    private static final String MPS_ABV = "mps";
    private static final String OZ_ABV = "oz";
    private static final String YD_ABV = "yd";

    /**
     * ConversionUtils.convert looks up category membership here; the arrays are not final, so
     * reassigning or editing one changes which branch a unit takes there.
     */
    static String[] DISTANCES = {FT, IN, MM, CM, M, KM, YD, MI};
    static String[] WEIGHTS = {LB, OZ, MG, G, KG};
    static String[] SPEEDS = {MPH, KPH, MPS, KN};
    static String[] DEGREES = {F, C};

    private String value;

    public Unit(String value) {
        this.value = value;
    }

    public String getValue() { return value; }

    /**
     * Changing the value changes what toAbbreviation and the unit switches in ConversionUtils see;
     * minifyUnit uses this to turn miles into feet and kilometers into meters in place.
     */
    public void setValue(String value) { this.value = value; }

    public String toAbbreviation() {
        // An unrecognised name is returned unchanged, so the display still shows something; a null
        // value throws NullPointerException, as any switch on a null String does.
        switch (value) {
            case M: return M_ABV;
            case C: return C_ABV;
            case CM: return CM_ABV;
            case F: return F_ABV;
            case FT: return FT_ABV;
            case G: return G_ABV;
            case IN: return IN_ABV;
            case KG: return KG_ABV;
            case KM: return KM_ABV;
            case KN: return KN_ABV;
            case MPH: return MPH_ABV;
            case LB: return LB_ABV;
            case MG: return MG_ABV;
            case MI: return MI_ABV;
            case MM: return MM_ABV;
            case MPS: return MPS_ABV;
            case KPH: return KPH_ABV;
            case OZ: return OZ_ABV;
            case YD: return YD_ABV;
            default: return this.value;
        }
    }

    /**
     * SOURCE retention means the compiler discards this annotation, so it carries no information
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Units {}
}
