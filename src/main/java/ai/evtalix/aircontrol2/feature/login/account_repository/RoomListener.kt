/*
 * Keeps the repository's concurrent viewers list in step with the remote participants of a video
 * room. A connect replaces the whole list. Each participant join or leave copies the current list,
 * changes the copy and emits it from the repository's coroutine scope. The remaining room
 * callbacks do nothing.
 */
package ai.evtalix.aircontrol2.feature.login.account_repository

import android.util.Log

import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException

import kotlinx.coroutines.launch

class RoomListener(private val repository: EvtalixAccountRepositoryImp) : Room.Listener {
    override fun onConnected(room: Room) {
        Log.i("EvtalixAccountRepository", "Connected to Twilio room!")
        // Resets the viewer list on each connect to the participants already in this room, so
        // participants from an earlier room are not carried over.
        repository._concurrentViewers.value = room.remoteParticipants.toMutableList()
    }

    override fun onConnectFailure(room: Room, twilioException: TwilioException) {}

    override fun onReconnecting(room: Room, twilioException: TwilioException) {}

    override fun onReconnected(room: Room) {}

    override fun onDisconnected(room: Room, twilioException: TwilioException?) {}

    override fun onParticipantConnected(
        room: Room,
        remoteParticipant: RemoteParticipant,
    ) {
        // Copying the current value leaves the list the flow holds unchanged, and the new list
        // becomes visible only when the launched emit runs.
        val viewers =
            repository._concurrentViewers.value.toMutableList()
        viewers.add(remoteParticipant)

        repository.coroutineScope.launch {
            repository._concurrentViewers.emit(viewers)
        }
    }

    override fun onParticipantDisconnected(
        room: Room,
        remoteParticipant: RemoteParticipant,
    ) {
        val viewers =
            repository._concurrentViewers.value.toMutableList()
        // remove drops only the first matching entry, and a participant not in the list leaves it
        // unchanged, yet the list is still emitted.
        viewers.remove(remoteParticipant)

        repository.coroutineScope.launch {
            repository._concurrentViewers.emit(viewers)
        }
    }

    override fun onRecordingStarted(room: Room) {}

    override fun onRecordingStopped(room: Room) {}
}
