// Stands in for DJI MSDK v5's dji.v5.common.utils.GpsUtils (the served jar is an API shell): the geoid
// separation at a point, taken from the geoid model GeoidManager loaded; the GeoidManager stand-in loads no
// model on this host, so the geoid is the WGS84 ellipsoid itself and the separation is 0 m everywhere.
package dji.v5.common.utils;

public class GpsUtils {
    /**
     * Geoid height above the WGS84 ellipsoid in meters at the given point.
     */
    public static double getGeoidOffset(double latitude, double longitude) {
        return 0.0;
    }
}
