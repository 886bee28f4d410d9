// Stands in for DJI MSDK v5's dji.v5.manager.datacenter.video.VideoStreamManager (native in the served jar): keeps
// the stream-source listeners the app adds. The simulated aircraft sends no video stream, so it offers no source
// and no video channel.
package dji.v5.manager.datacenter.video;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import dji.v5.common.video.channel.VideoChannelType;
import dji.v5.common.video.interfaces.IVideoChannel;

public class VideoStreamManager {
    private static final VideoStreamManager INSTANCE = new VideoStreamManager();

    private final List<StreamSourceListener> listeners = new CopyOnWriteArrayList<>();

    private VideoStreamManager() {
    }

    public static VideoStreamManager getInstance() {
        return INSTANCE;
    }

    public void addStreamSourcesListener(StreamSourceListener listener) {
        listeners.add(listener);
    }

    public void clearAllStreamSourcesListeners() {
        listeners.clear();
    }

    @Nullable
    public IVideoChannel getAvailableVideoChannel(VideoChannelType channelType) {
        return null;
    }
}
