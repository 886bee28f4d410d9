// Stands in for Twilio Video's com.twilio.video.Room (served video-android 7.10.2 connects it in native code): one
// client's connection to a room of the stand-in room service (RoomService), its remote participants, and the listener
// told of connecting and disconnecting.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Room {
    public enum State { CONNECTING, CONNECTED, DISCONNECTED }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }

    // transient: the app's room model holding this is read by reflection (Gson), which a connection has nothing for
    final transient ConnectOptions options;
    private final transient Listener listener;
    // callbacks come on the connecting thread's looper, or the main one when it has none
    private final transient Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final transient List<RemoteParticipant> remoteParticipants = new ArrayList<>();
    private transient State state = State.CONNECTING;

    Room(ConnectOptions options, Listener listener) {
        this.options = options;
        this.listener = listener;
    }

    public String getName() {
        return options.roomName;
    }

    public synchronized State getState() {
        return state;
    }

    public synchronized List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>(remoteParticipants);
    }

    /** Leaves the room: the service drops this client, and the listener hears of it. */
    public void disconnect() {
        RoomService.leave(this);
        disconnected(null);
    }

    void connected() {
        synchronized (this) {
            state = State.CONNECTED;
        }
        handler.post(() -> listener.onConnected(this));
    }

    void connectFailed(TwilioException exception) {
        synchronized (this) {
            state = State.DISCONNECTED;
        }
        handler.post(() -> listener.onConnectFailure(this, exception));
    }

    void disconnected(TwilioException exception) {
        synchronized (this) {
            if (state == State.DISCONNECTED) return;
            state = State.DISCONNECTED;
            remoteParticipants.clear();
        }
        handler.post(() -> listener.onDisconnected(this, exception));
    }
}
