// Stands in for DJI MSDK v5's dji.sdk.keyvalue.value.camera.VideoResolutionFrameRate (the served jar holds only an API shell
// of it): a plain value with the members the app uses.
package dji.sdk.keyvalue.value.camera;

import java.util.Objects;

public class VideoResolutionFrameRate {
    private VideoResolution resolution;
    private VideoFrameRate frameRate;

    public VideoResolutionFrameRate() {
    }

    public VideoResolutionFrameRate(VideoResolution resolution, VideoFrameRate frameRate) {
        this.resolution = resolution;
        this.frameRate = frameRate;
    }

    public VideoFrameRate getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(VideoFrameRate frameRate) {
        this.frameRate = frameRate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoResolutionFrameRate)) return false;
        VideoResolutionFrameRate other = (VideoResolutionFrameRate) o;
        return Objects.equals(resolution, other.resolution) && Objects.equals(frameRate, other.frameRate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resolution, frameRate);
    }
}
