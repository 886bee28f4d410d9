// Stands in for DJI MSDK v5's dji.v5.common.recorder.OpusEncoder (native in the SDK; the served jar holds only an API
// shell of it): each chunk of 16-bit little-endian PCM put in is encoded as one Opus packet (Concentus, at 16 kbit/s)
// and handed to the encoded-data callback.
package dji.v5.common.recorder;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OpusEncoder {
    private io.github.jaredmdobson.concentus.OpusEncoder encoder;
    private int channels = 1;
    private EncodedDataCallback callback;

    public void config(AudioConfig config) {
        channels = config.getAudioChannelCount();
        try {
            encoder = new io.github.jaredmdobson.concentus.OpusEncoder(config.getAudioSampleRate(), channels,
                    OpusApplication.OPUS_APPLICATION_VOIP);
        } catch (OpusException e) {
            throw new IllegalArgumentException(e);
        }
        encoder.setBitrate(16000);
    }

    public void setEncodedDataCallback(EncodedDataCallback callback) {
        this.callback = callback;
    }

    public void start() {
    }

    public void putData(byte[] data) {
        if (encoder == null) return;
        short[] pcm = new short[data.length / 2];
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(pcm);
        byte[] packet = new byte[data.length / 4];
        int size;
        try {
            size = encoder.encode(pcm, 0, pcm.length / channels, packet, 0, packet.length);
        } catch (OpusException e) {
            return;
        }
        if (size > 0 && callback != null) callback.onAudioEncodedCallback(packet, size);
    }

    public void release() {
        encoder = null;
    }
}
