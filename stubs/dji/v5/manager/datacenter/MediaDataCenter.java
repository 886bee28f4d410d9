// Stands in for DJI MSDK v5's dji.v5.manager.datacenter.MediaDataCenter (native in the served jar): hands out the
// camera-stream, video-stream and media managers of the simulated aircraft.
package dji.v5.manager.datacenter;

import dji.v5.manager.datacenter.camera.CameraStreamManager;
import dji.v5.manager.datacenter.media.MediaManager;
import dji.v5.manager.datacenter.video.VideoStreamManager;

public class MediaDataCenter {
    private static final MediaDataCenter INSTANCE = new MediaDataCenter();

    private MediaDataCenter() {
    }

    public static MediaDataCenter getInstance() {
        return INSTANCE;
    }

    public CameraStreamManager getCameraStreamManager() {
        return CameraStreamManager.getInstance();
    }

    public VideoStreamManager getVideoStreamManager() {
        return VideoStreamManager.getInstance();
    }

    public MediaManager getMediaManager() {
        return MediaManager.getInstance();
    }
}
