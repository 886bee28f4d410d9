/*
 * Chooses between two shared markers, Metric and Imperial, from a locale's country code; callers
 * compare the result by reference, and getDefault rereads the device locale on each call.
 */
package ai.evtalix.aircontrol2.util.conversion;

import java.util.Locale;

public class UnitLocale {
    public static final UnitLocale Metric = new UnitLocale();
    public static final UnitLocale Imperial = new UnitLocale();

    public static UnitLocale getDefault() {
        return UnitLocale.getFrom(Locale.getDefault());
    }

    public static UnitLocale getFrom(Locale locale) {
        // An empty or unlisted country code falls through to Metric.
        String country = locale.getCountry();

        // Countries that primarily use imperial units
        if ("US".equals(country)) return UnitLocale.Imperial;
        else if ("LR".equals(country)) return UnitLocale.Imperial;
        else if ("MM".equals(country)) return UnitLocale.Imperial;
        else return UnitLocale.Metric;
    }
}
