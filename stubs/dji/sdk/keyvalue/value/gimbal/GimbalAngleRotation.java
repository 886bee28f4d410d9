// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.gimbal;

import java.util.Objects;

public class GimbalAngleRotation {
    private Double pitch;
    private Double roll;
    private Double yaw;

    public GimbalAngleRotation() {
    }

    public Double getPitch() {
        return pitch;
    }

    public void setPitch(Double pitch) {
        this.pitch = pitch;
    }

    public Double getRoll() {
        return roll;
    }

    public void setRoll(Double roll) {
        this.roll = roll;
    }

    public Double getYaw() {
        return yaw;
    }

    public void setYaw(Double yaw) {
        this.yaw = yaw;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GimbalAngleRotation)) return false;
        GimbalAngleRotation other = (GimbalAngleRotation) o;
        return Objects.equals(pitch, other.pitch) && Objects.equals(roll, other.roll) && Objects.equals(yaw, other.yaw);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pitch, roll, yaw);
    }
}
