/*
 * Wraps a single account, which may be null, with a text status and a success flag.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixAccountResponse(
    val status: String,
    val success: Boolean,
    val data: EvtalixAccount?
)
