// Stands in for Twilio Video's com.twilio.video.LocalVideoTrack (served video-android 7.10.2 creates it in native code):
// the video track over the capturer the app chose (the screen or the aircraft camera), until it is released. No WebRTC
// pipeline stands behind it, so the capturer is held for the room, not started.
package com.twilio.video;

import android.content.Context;

public class LocalVideoTrack {
    // transient: the app's room model holding the track is read by reflection (Gson), which a capturer has nothing for
    private final transient tvi.webrtc.VideoCapturer videoCapturer;
    private boolean enabled;
    private boolean released;

    private LocalVideoTrack(boolean enabled, tvi.webrtc.VideoCapturer videoCapturer) {
        this.enabled = enabled;
        this.videoCapturer = videoCapturer;
    }

    public static LocalVideoTrack create(Context context, boolean enabled, tvi.webrtc.VideoCapturer videoCapturer) {
        return new LocalVideoTrack(enabled, videoCapturer);
    }

    /** The source the track was created over. */
    public tvi.webrtc.VideoCapturer getVideoCapturer() {
        return videoCapturer;
    }

    public synchronized boolean isEnabled() {
        return enabled && !released;
    }

    public synchronized void release() {
        released = true;
    }

    synchronized boolean isReleased() {
        return released;
    }
}
