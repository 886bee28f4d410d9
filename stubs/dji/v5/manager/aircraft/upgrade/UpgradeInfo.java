// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.upgrade.UpgradeInfo (the served jar holds only an API shell
// of it): how far (percent) the simulated aircraft's firmware upgrade has come.
package dji.v5.manager.aircraft.upgrade;

public class UpgradeInfo {
    private final int progress;

    public UpgradeInfo(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
