/*
 * Groups record and stream settings; forceRecord is text while forceStream is a Boolean.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixAccountSettings(
    val forceRecord: String,
    val forceStream: Boolean,
    val streamQuality: String
)
