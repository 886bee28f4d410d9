// Stands in for DJI WPMZ's com.dji.wpmzsdk.common.utils.kml.GpsUtils (the WPMZ library is not
// served): the great-circle distance the flight-plan summaries add up.
package com.dji.wpmzsdk.common.utils.kml;

public class GpsUtils {
    private static final double EARTH_RADIUS_METERS = 6378137.0;

    /**
     * Haversine distance in meters between two WGS84 points given in degrees.
     */
    public static double distance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLat = Math.toRadians(latitude2 - latitude1);
        double dLng = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
