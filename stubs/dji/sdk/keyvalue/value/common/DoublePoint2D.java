// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.common.DoublePoint2D (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.common;

import java.util.Objects;

public class DoublePoint2D {
    private Double y;
    private Double x;

    public DoublePoint2D() {
    }

    public DoublePoint2D(Double x, Double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DoublePoint2D)) return false;
        DoublePoint2D other = (DoublePoint2D) o;
        return Objects.equals(y, other.y) && Objects.equals(x, other.x);
    }

    @Override
    public int hashCode() {
        return Objects.hash(y, x);
    }
}
