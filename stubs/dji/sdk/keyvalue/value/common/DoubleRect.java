// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.common.DoubleRect (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.common;

import java.util.Objects;

public class DoubleRect {
    private Double height;
    private Double width;
    private Double y;
    private Double x;

    public DoubleRect() {
    }

    public DoubleRect(Double x, Double y, Double width, Double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DoubleRect)) return false;
        DoubleRect other = (DoubleRect) o;
        return Objects.equals(height, other.height) && Objects.equals(width, other.width) && Objects.equals(y, other.y) && Objects.equals(x, other.x);
    }

    @Override
    public int hashCode() {
        return Objects.hash(height, width, y, x);
    }
}
