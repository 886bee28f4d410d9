/*
 * Formats a numeric reading with a unit name into display text, either after converting it into
 * the unit system chosen from the device locale (convertToLocale) or keeping its own unit
 * (toLocale). Both paths build a Measurement, can pass it through minifyUnit to drop miles to feet
 * or kilometers to meters, and end in formatUnitToString. formatUnitToString picks a string
 * resource by unit and fills in the value and the unit's abbreviation. convert picks a category
 * from the Unit arrays and hands off to a per-category method that knows fixed unit pairs.
 * Unsupported input ends in an exception rather than a fallback string.
 */
package ai.evtalix.aircontrol2.util.conversion;

import ai.evtalix.aircontrol2.R;

import android.content.Context;

import java.util.Arrays;
import java.util.UnknownFormatConversionException;

public class ConversionUtils {
    /**
     * Both caps are in the larger unit (kilometers here, miles below) and are compared with a
     * strict less-than, so exactly 0.1 km stays in kilometers.
     */
    private final static double METRIC_MINIFY_CAP = 0.1; // Under 100 meters, stay in meters
    private final static double IMPERIAL_MINIFY_CAP = 0.02; // Under 0.02 miles (about 105 feet), stay in feet

    public static String convertToLocale(Context context, String unit, double value) {
        return convertToLocale(context, unit, value, false);
    }

    /**
     * Minifying from this overload always respects the caps, since false is passed through as the
     * ignore flag.
     */
    public static String convertToLocale(Context context, String unit, double value, boolean minify) {
        return formatUnitToString(context, convert(unit, value, UnitLocale.getDefault(), minify, false));
    }

    /**
     * minifyCap is handed to minifyUnit as its ignoreCap argument, so true forces feet or meters
     * whatever the size; for example 3 km with both flags true becomes 3000 m.
     */
    public static String convertToLocale(Context context, String unit, double value, boolean minify, boolean minifyCap) {
        return formatUnitToString(context, convert(unit, value, UnitLocale.getDefault(), minify, minifyCap));
    }

    public static String toLocale(Context context, String unit, double value) {
        return toLocale(context, unit, value, false);
    }

    public static String toLocale(Context context, String unit, double value, boolean minify) {
        return toLocale(context, unit, value, minify, false);
    }

    /**
     * No conversion or validation happens on this path: the unit string is wrapped as given, so a
     * name outside the Unit constants still formats, using the default resource and the raw string
     * in place of an abbreviation.
     */
    public static String toLocale(Context context, String unit, double value, boolean minify, boolean minifyCap) {
        Measurement measurement = new Measurement(new Unit(unit), value);

        return formatUnitToString(context, minify ? minifyUnit(measurement, minifyCap) : measurement);
    }

    public static String formatUnitToString(Context context, Measurement measurement) {
        String format;

        // Meters and feet share one format resource, kilometers and miles another, and both
        // temperatures a third; any other unit, including speeds and weights, falls to the default
        // branch.
        switch (measurement.getUnit().getValue()) {
            case Unit.M:
                format = context.getString(R.string.format_measurement_0);
                break;
            case Unit.KM:
                format = context.getString(R.string.format_measurement_2);
                break;
            case Unit.FT:
                format = context.getString(R.string.format_measurement_0);
                break;
            case Unit.MI:
                format = context.getString(R.string.format_measurement_2);
                break;
            case Unit.C:
                format = context.getString(R.string.format_temperature);
                break;
            case Unit.F:
                format = context.getString(R.string.format_temperature);
                break;
            default:
                format = context.getString(R.string.format_measurement_0);
                break;
        }

        // Every format resource receives exactly two arguments in this order: the double value,
        // then the abbreviation.
        return String.format(format, measurement.getValue(), measurement.getUnit().toAbbreviation());
    }

    /**
     * Converts distances less than {@value IMPERIAL_MINIFY_CAP} miles from miles to feet
     * or less than {@value METRIC_MINIFY_CAP} kilometers from kilometers to meters.
     * @param measurement The measurement to minify
     * @param ignoreCap If the cap should be ignored (i.e. always use the most minified denomination)
     * @return Minified unit; if minification was not necessary or possible, return the same measurement
     */
    public static Measurement minifyUnit(Measurement measurement, boolean ignoreCap) {
        // Works on the measurement passed in: its value and its unit are changed through the
        // setters, and the same reference is returned. Example: 0.015 mi is below the 0.02 cap and
        // becomes 0.015 * 5280 = 79.2 ft, while 0.5 mi stays in miles unless ignoreCap is true.
        String unit = measurement.getUnit().getValue();
        if (unit.equals(Unit.MI) && (ignoreCap || measurement.getValue() < IMPERIAL_MINIFY_CAP)) {
            measurement.setValue(milesToFeet(measurement.getValue()));
            measurement.getUnit().setValue(Unit.FT);
        } else if (unit.equals(Unit.KM) && (ignoreCap || measurement.getValue() < METRIC_MINIFY_CAP)) {
            measurement.setValue(kilometersToMeters(measurement.getValue()));
            measurement.getUnit().setValue(Unit.M);
        }
        return measurement;
    }

    /**
     * The target unit depends only on category and locale: distances go to miles or kilometers,
     * speeds to mph or mps, temperatures to Fahrenheit or Celsius. Example in an imperial locale:
     * 500 meters becomes 500 / 1609.344 ≈ 0.311 mi, which is above the 0.02 mi cap and so stays in
     * miles even when minify is set.
     */
    private static Measurement convert(String unit, double value, UnitLocale locale, boolean minify, boolean minifyCap) {
        Measurement measurement = null;

        // A unit listed in no category, a null unit, or any weight unit leaves measurement null
        // and reaches the IllegalArgumentException below. A unit that is listed in a category but
        // has no pair in its per-category method throws UnknownFormatConversionException there
        // instead.
        if (Arrays.asList(Unit.DISTANCES).contains(unit)) {
            measurement = convertDistance(unit, locale == UnitLocale.Imperial ?
                    Unit.MI : Unit.KM, value);
        } else if (Arrays.asList(Unit.WEIGHTS).contains(unit)) {
            // Weight conversion is not supported
        } else if (Arrays.asList(Unit.SPEEDS).contains(unit)) {
            measurement = convertSpeed(unit, locale == UnitLocale.Imperial ?
                    Unit.MPH : Unit.MPS, value);
        } else if (Arrays.asList(Unit.DEGREES).contains(unit)) {
            measurement = convertDegrees(unit, locale == UnitLocale.Imperial ?
                    Unit.F : Unit.C, value);
        }

        // Minifying only after conversion means the cap is tested in the target unit, so it can
        // only change results that are in miles or kilometers.
        if (measurement == null) {
            throw new IllegalArgumentException(String.format("Unsupported unit of measure '%s'", unit));
        } else if (minify) {
            measurement = minifyUnit(measurement, minifyCap);
        }
        return measurement;
    }

    /**
     * Only the listed pairs are supported; for example meters to miles works but kilometers to
     * meters throws UnknownFormatConversionException.
     */
    private static Measurement convertDistance(String from, String to, double value) {
        // The identity case must come first so that a reading already in the target unit, such as
        // kilometers in a metric locale, passes through unchanged instead of falling to the
        // exception.
        if (from.equals(to)) {
            return new Measurement(new Unit(to), value);
        }

        // Example of a chained pair: 1 mi to kilometers goes via meters, 1609.344 m, then 1.609
        // km; feet use their own divisors, 5280 per mile and 3280.84 per kilometer.
        if (from.equals(Unit.M) && to.equals(Unit.MI))
            return new Measurement(new Unit(to), metersToMiles(value));
        else if (from.equals(Unit.MI) && to.equals(Unit.M))
            return new Measurement(new Unit(to), milesToMeters(value));
        else if (from.equals(Unit.M) && to.equals(Unit.KM))
            return new Measurement(new Unit(to), metersToKilometers(value));
        else if (from.equals(Unit.MI) && to.equals(Unit.KM))
            return new Measurement(new Unit(to), metersToKilometers(milesToMeters(value)));
        else if (from.equals(Unit.KM) && to.equals(Unit.MI))
            return new Measurement(new Unit(to), kilometersToMiles(value));
        else if (from.equals(Unit.FT) && to.equals(Unit.MI))
            return new Measurement(new Unit(to), feetToMiles(value));
        else if (from.equals(Unit.FT) && to.equals(Unit.KM))
            return new Measurement(new Unit(to), feetToKilometers(value));
        else
            throw new UnknownFormatConversionException(String.format("No valid distance conversion from '%s' to '%s'", from, to));
    }

    /**
     * Only mps to mph and mph to mps are defined, besides the identity case.
     */
    private static Measurement convertSpeed(String from, String to, double value) {
        if (from.equals(to)) {
            return new Measurement(new Unit(to), value);
        }

        // The reverse direction divides by the forward factor, so 22.37 mph becomes 22.37 / 2.237
        // = 10 mps and the two directions stay inverses. Speeds in kph or knots that differ from
        // the target reach the exception.
        if (from.equals(Unit.MPS) && to.equals(Unit.MPH))
            return new Measurement(new Unit(to), metersPerSecondToMilesPerHour(value));
        else if (from.equals(Unit.MPH) && to.equals(Unit.MPS))
            return new Measurement(new Unit(to), value / metersPerSecondToMilesPerHour(1));
        else
            throw new UnknownFormatConversionException(String.format("No valid speed conversion from '%s' to '%s'", from, to));
    }

    private static Measurement convertDegrees(String from, String to, double value) {
        if (from.equals(to)) {
            return new Measurement(new Unit(to), value);
        }

        // Example: 20 °C gives 20 * 1.8 + 32 = 68 °F, and 98.6 °F gives (98.6 - 32) / 1.8 = 37 °C.
        if (from.equals(Unit.C) && to.equals(Unit.F))
            return new Measurement(new Unit(to), celsiusToFahrenheit(value));
        else if (from.equals(Unit.F) && to.equals(Unit.C))
            return new Measurement(new Unit(to), fahrenheitToCelsius(value));
        else
            throw new UnknownFormatConversionException(String.format("No valid degrees conversion from '%s' to '%s'", from, to));
    }

    private static double celsiusToFahrenheit(double celsius) {
        return (celsius * 1.8) + 32;
    }

    private static double fahrenheitToCelsius(double fahrenheit) {
        return (fahrenheit - 32) / 1.8;
    }

    private static double feetToKilometers(double feet) {
        // Divides by 3280.84 feet per kilometer, so 1000 ft ≈ 0.3048 km.
        return feet / 3280.84;
    }

    private static double feetToMiles(double feet) {
        return feet / 5280;
    }

    private static double kilometersToMeters(double kilometers) {
        return kilometers * 1000;
    }

    private static double kilometersToMiles(double kilometers) {
        // 0.621371 miles per kilometer, close to the reciprocal of the 1609.344 meters-per-mile
        // factor used below.
        return kilometers * 0.621371;
    }

    private static double metersPerSecondToMilesPerHour(double meters) {
        // Multiplies by 2.237, so 1 mps gives 2.237 mph; convertSpeed also calls this with 1 to
        // get the factor for the reverse direction.
        return meters * 2.237;
    }

    private static double metersToKilometers(double meters) {
        return meters / 1000;
    }

    private static double metersToMiles(double meters) {
        return meters / 1609.3440057765;
    }

    private static double milesToFeet(double miles) {
        return miles * 5280;
    }

    private static double milesToMeters(double miles) {
        // Uses the same meters-per-mile constant as metersToMiles, so converting there and back
        // returns the starting value up to floating-point rounding.
        return miles * 1609.3440057765;
    }
}
