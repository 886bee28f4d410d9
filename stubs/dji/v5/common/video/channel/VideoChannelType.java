// Stands in for DJI MSDK v5's dji.v5.common.video.channel.VideoChannelType (the served jar holds only an API shell
// of it): the entries the app names.
package dji.v5.common.video.channel;

public enum VideoChannelType {
    PRIMARY_STREAM_CHANNEL(0),
    SECONDARY_STREAM_CHANNEL(1);

    private final int value;

    VideoChannelType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
