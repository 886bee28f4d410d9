// Stands in for Twilio's Video rooms service, whose servers can't be had: rooms by name, made when a client first joins
// (as the service's ad-hoc rooms are), holding the clients joined and the tracks they publish, until the room is
// completed (what the Evtalix backend asks of the service when a stream ends), which disconnects every client.
package com.twilio.video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RoomService {
    private static final Map<String, List<Room>> clients = new HashMap<>();
    private static final List<String> completed = new ArrayList<>();

    private RoomService() {}

    static void join(Room room) {
        String name = room.getName();
        TwilioException refused = null;
        synchronized (RoomService.class) {
            if (room.options.accessToken == null || room.options.accessToken.isEmpty()) {
                refused = new TwilioException(TwilioException.ACCESS_TOKEN_INVALID_EXCEPTION, "Invalid Access Token", null);
            } else if (name == null || completed.contains(name)) {
                refused = new TwilioException(TwilioException.ROOM_NOT_FOUND_EXCEPTION, "Room not found", null);
            } else {
                clients.computeIfAbsent(name, n -> new ArrayList<>()).add(room);
            }
        }
        if (refused != null) room.connectFailed(refused);
        else room.connected();
    }

    static synchronized void leave(Room room) {
        List<Room> joined = clients.get(room.getName());
        if (joined != null) joined.remove(room);
    }

    /** The video tracks published in the named room by the clients in it. */
    public static synchronized List<LocalVideoTrack> videoTracks(String name) {
        List<LocalVideoTrack> tracks = new ArrayList<>();
        for (Room room : clients.getOrDefault(name, new ArrayList<>())) tracks.addAll(room.options.videoTracks);
        return tracks;
    }

    /** Ends the named room: every client in it is disconnected, and no one joins it again. */
    public static void complete(String name) {
        List<Room> joined;
        synchronized (RoomService.class) {
            completed.add(name);
            joined = clients.remove(name);
        }
        if (joined == null) return;
        for (Room room : joined) {
            room.disconnected(new TwilioException(TwilioException.ROOM_ROOM_COMPLETED_EXCEPTION, "Room completed", null));
        }
    }
}
