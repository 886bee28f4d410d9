// Stands in for DJI MSDK v5's dji.v5.manager.datacenter.media.VideoPlayStatus (the served jar holds only an API
// shell of it): the state and position (seconds) of the video the simulated aircraft plays back.
package dji.v5.manager.datacenter.media;

public class VideoPlayStatus {
    private final VideoPlayState state;
    private final double playingPosition;

    public VideoPlayStatus(VideoPlayState state, double playingPosition) {
        this.state = state;
        this.playingPosition = playingPosition;
    }

    public VideoPlayState getState() {
        return state;
    }

    public double getPlayingPosition() {
        return playingPosition;
    }
}
