// Stands in for Twilio Video's com.twilio.video.LocalAudioTrack (served video-android 7.10.2 creates it in native code):
// the microphone track the app publishes, enabled or muted, until it is released.
package com.twilio.video;

import android.content.Context;

public class LocalAudioTrack {
    private boolean enabled;
    private boolean released;

    private LocalAudioTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        return new LocalAudioTrack(enabled);
    }

    public synchronized boolean isEnabled() {
        return enabled && !released;
    }

    public synchronized void enable(boolean enable) {
        if (!released) enabled = enable;
    }

    public synchronized void release() {
        released = true;
    }

    synchronized boolean isReleased() {
        return released;
    }
}
