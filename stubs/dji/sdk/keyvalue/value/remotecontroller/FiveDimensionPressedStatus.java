// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.remotecontroller.FiveDimensionPressedStatus (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.remotecontroller;

import java.util.Objects;

public class FiveDimensionPressedStatus {
    private Boolean rightwards;
    private Boolean leftwards;
    private Boolean middlePressed;
    private Boolean downwards;
    private Boolean upwards;

    public FiveDimensionPressedStatus() {
    }

    public Boolean getRightwards() {
        return rightwards;
    }

    public void setRightwards(Boolean rightwards) {
        this.rightwards = rightwards;
    }

    public Boolean getLeftwards() {
        return leftwards;
    }

    public void setLeftwards(Boolean leftwards) {
        this.leftwards = leftwards;
    }

    public Boolean getMiddlePressed() {
        return middlePressed;
    }

    public void setMiddlePressed(Boolean middlePressed) {
        this.middlePressed = middlePressed;
    }

    public Boolean getDownwards() {
        return downwards;
    }

    public void setDownwards(Boolean downwards) {
        this.downwards = downwards;
    }

    public Boolean getUpwards() {
        return upwards;
    }

    public void setUpwards(Boolean upwards) {
        this.upwards = upwards;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FiveDimensionPressedStatus)) return false;
        FiveDimensionPressedStatus other = (FiveDimensionPressedStatus) o;
        return Objects.equals(rightwards, other.rightwards) && Objects.equals(leftwards, other.leftwards) && Objects.equals(middlePressed, other.middlePressed) && Objects.equals(downwards, other.downwards) && Objects.equals(upwards, other.upwards);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rightwards, leftwards, middlePressed, downwards, upwards);
    }
}
