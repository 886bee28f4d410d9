/*
 * Room record from the API whose mutable fields carry Twilio Video session state next to its
 * access credentials.
 */
package ai.evtalix.aircontrol2.services.api.login.model

import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.Room

data class EvtalixRoom(
    val id: String,
    val name: String,
    val status: String,
    val meta: EvtalixRoomMeta,
    val created_at: EvtalixRoomTimeStamp,
    val updated_at: EvtalixRoomTimeStamp,
    val deleted_at: EvtalixRoomTimeStamp?,
    var accessCredentials: EvtalixRoomAccessCredentials?
) {
    /**
     * These four are declared in the body, so equals, hashCode, toString and copy ignore them.
     */
    var localAudioTrack: LocalAudioTrack? = null
    var localVideoTrack: LocalVideoTrack? = null
    var currentQuality: Int = 0
    var room: Room? = null
}
