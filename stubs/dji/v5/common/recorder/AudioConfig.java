// Stands in for DJI MSDK v5's dji.v5.common.recorder.AudioConfig (the served jar holds only an API shell of it): the
// PCM layout an OpusEncoder is configured with.
package dji.v5.common.recorder;

public class AudioConfig {
    private int audioFormat;
    private int audioSampleRate;
    private int audioChannelCount;
    private int bufferSize;

    public int getAudioFormat() {
        return audioFormat;
    }

    public void setAudioFormat(int audioFormat) {
        this.audioFormat = audioFormat;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public void setAudioSampleRate(int audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    public int getAudioChannelCount() {
        return audioChannelCount;
    }

    public void setAudioChannelCount(int audioChannelCount) {
        this.audioChannelCount = audioChannelCount;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }
}
