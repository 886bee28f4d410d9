// Stands in for DJI MSDK v5's dji.v5.manager.aircraft.megaphone.MegaphoneInfo (the served jar holds only an API
// shell of it): the simulated megaphone's status, play mode, work mode and volume.
package dji.v5.manager.aircraft.megaphone;

import androidx.annotation.Nullable;

public class MegaphoneInfo {
    private final MegaphoneStatus status;
    private final PlayMode playMode;
    @Nullable
    private final WorkMode workMode;
    @Nullable
    private final Integer volume;

    public MegaphoneInfo(MegaphoneStatus status, PlayMode playMode, @Nullable WorkMode workMode, @Nullable Integer volume) {
        this.status = status;
        this.playMode = playMode;
        this.workMode = workMode;
        this.volume = volume;
    }

    public MegaphoneStatus getStatus() {
        return status;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    @Nullable
    public WorkMode getWorkMode() {
        return workMode;
    }

    @Nullable
    public Integer getVolume() {
        return volume;
    }
}
