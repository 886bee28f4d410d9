// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.common.Velocity3D (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.common;

import java.util.Objects;

public class Velocity3D {
    private Double x;
    private Double y;
    private Double z;

    public Velocity3D() {
    }

    public Double getX() {
        return x;
    }

    public void setX(Double x) {
        this.x = x;
    }

    public Double getY() {
        return y;
    }

    public void setY(Double y) {
        this.y = y;
    }

    public Double getZ() {
        return z;
    }

    public void setZ(Double z) {
        this.z = z;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Velocity3D)) return false;
        Velocity3D other = (Velocity3D) o;
        return Objects.equals(x, other.x) && Objects.equals(y, other.y) && Objects.equals(z, other.z);
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, z);
    }
}
