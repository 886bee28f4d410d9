// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.remotecontroller.RcFirmwareInfo (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.remotecontroller;

import java.util.Objects;

public class RcFirmwareInfo {
    private RcFirmwareType curFirmwareType;

    public RcFirmwareInfo() {
    }

    public RcFirmwareType getCurFirmwareType() {
        return curFirmwareType;
    }

    public void setCurFirmwareType(RcFirmwareType curFirmwareType) {
        this.curFirmwareType = curFirmwareType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RcFirmwareInfo)) return false;
        RcFirmwareInfo other = (RcFirmwareInfo) o;
        return Objects.equals(curFirmwareType, other.curFirmwareType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(curFirmwareType);
    }
}
