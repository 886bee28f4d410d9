// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.ZoomRatiosRange (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.camera;

import java.util.Objects;

public class ZoomRatiosRange {
    private int[] gears = new int[0];

    public ZoomRatiosRange() {
    }

    public int[] getGears() {
        return gears;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZoomRatiosRange)) return false;
        ZoomRatiosRange other = (ZoomRatiosRange) o;
        return java.util.Arrays.equals(gears, other.gears);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(gears);
    }
}
