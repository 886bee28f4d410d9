// Stands in for DJI MSDK v5's dji.v5.common.recorder.AudioRecordHandler (the served jar holds only an API shell of it,
// which fails verification): the device's microphone through Android's AudioRecord, 16 kHz mono 16-bit PCM, read on a
// thread of its own while started and handed to the data callback in chunks of 40 ms (one Opus frame each).
package dji.v5.common.recorder;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class AudioRecordHandler {
    private static final AudioRecordHandler INSTANCE = new AudioRecordHandler();
    private static final int SAMPLE_RATE = 16000;
    private static final int CHUNK_BYTES = 1280;

    private final AudioConfig audioConfig = new AudioConfig();
    private AudioRecord audioRecord;
    private SourceDataCallback callback;
    private Thread reader;
    private volatile boolean recording;

    private AudioRecordHandler() {
        audioConfig.setAudioFormat(AudioFormat.ENCODING_PCM_16BIT);
        audioConfig.setAudioSampleRate(SAMPLE_RATE);
        audioConfig.setAudioChannelCount(1);
        audioConfig.setBufferSize(CHUNK_BYTES);
    }

    public static AudioRecordHandler getInstance() {
        return INSTANCE;
    }

    /** Opens the microphone; the app asks for RECORD_AUDIO before it records. */
    @SuppressLint("MissingPermission")
    public synchronized void init() {
        if (audioRecord != null) return;
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, 4 * CHUNK_BYTES));
    }

    public void setDataCallBack(SourceDataCallback callback) {
        this.callback = callback;
    }

    public AudioConfig getAudioConfig() {
        return audioConfig;
    }

    public synchronized void start() {
        if (audioRecord == null || recording) return;
        AudioRecord record = audioRecord;
        record.startRecording();
        recording = true;
        reader = new Thread(() -> {
            while (recording) {
                // A fresh chunk each time: the callback may hold on to it.
                byte[] chunk = new byte[CHUNK_BYTES];
                int read = 0;
                while (recording && read < CHUNK_BYTES) {
                    int n = record.read(chunk, read, CHUNK_BYTES - read);
                    if (n < 0) return;
                    read += n;
                }
                SourceDataCallback cb = callback;
                if (read == CHUNK_BYTES && cb != null) cb.onAudioSourceDataCallback(chunk, read);
            }
        }, "AudioRecordHandler");
        reader.start();
    }

    /** Returns once the last chunk has been handed over. */
    public synchronized void stop() {
        if (!recording) return;
        recording = false;
        audioRecord.stop();
        try {
            reader.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        reader = null;
    }

    public synchronized void release() {
        stop();
        if (audioRecord != null) audioRecord.release();
        audioRecord = null;
    }
}
