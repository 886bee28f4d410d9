// Stands in for DJI MSDK v5's dji.v5.manager.datacenter.media.VideoPlayState (the served jar holds only an API
// shell of it): the entries the app names.
package dji.v5.manager.datacenter.media;

public enum VideoPlayState {
    PLAYING(0),
    PAUSED(1),
    STOPPED(2);

    private final int value;

    VideoPlayState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
