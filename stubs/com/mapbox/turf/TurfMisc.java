// Stand-in for the one member of Mapbox turf's TurfMisc that the app calls and the served
// mapbox-sdk-turf 5.8.0 lacks: where two lines cross (plane geometry on longitude/latitude, as the
// area flight-plan builder uses it on short segments). It shadows the served class, of which the app calls nothing else.
package com.mapbox.turf;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public final class TurfMisc {

    private TurfMisc() {
    }

    /** Every point where a segment of {@code line1} crosses a segment of {@code line2}. */
    public static List<Point> lineIntersect(LineString line1, LineString line2) {
        List<Point> crossings = new ArrayList<>();
        List<Point> a = line1.coordinates();
        List<Point> b = line2.coordinates();
        for (int i = 0; i + 1 < a.size(); i++) {
            for (int j = 0; j + 1 < b.size(); j++) {
                Point p = crossing(a.get(i), a.get(i + 1), b.get(j), b.get(j + 1));
                if (p != null && !crossings.contains(p)) {
                    crossings.add(p);
                }
            }
        }
        return crossings;
    }

    private static Point crossing(Point p1, Point p2, Point p3, Point p4) {
        double x1 = p1.longitude(), y1 = p1.latitude(), x2 = p2.longitude(), y2 = p2.latitude();
        double x3 = p3.longitude(), y3 = p3.latitude(), x4 = p4.longitude(), y4 = p4.latitude();
        double d = (y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1);
        if (d == 0) {
            return null;
        }
        double ua = ((x4 - x3) * (y1 - y3) - (y4 - y3) * (x1 - x3)) / d;
        double ub = ((x2 - x1) * (y1 - y3) - (y2 - y1) * (x1 - x3)) / d;
        if (ua < 0 || ua > 1 || ub < 0 || ub > 1) {
            return null;
        }
        return Point.fromLngLat(x1 + ua * (x2 - x1), y1 + ua * (y2 - y1));
    }
}
