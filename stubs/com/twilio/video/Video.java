// Stands in for Twilio Video's com.twilio.video.Video (served video-android 7.10.2 connects in native code):
// connect joins the room the options name on the stand-in room service, publishing the options' tracks there.
package com.twilio.video;

import android.content.Context;

public abstract class Video {
    public static synchronized Room connect(Context context, ConnectOptions connectOptions, Room.Listener listener) {
        Room room = new Room(connectOptions, listener);
        RoomService.join(room);
        return room;
    }
}
