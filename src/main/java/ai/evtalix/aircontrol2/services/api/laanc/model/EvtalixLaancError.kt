/*
 * Error record in which only hex is a var and can be reassigned after creation.
 */
package ai.evtalix.aircontrol2.services.api.laanc.model

data class EvtalixLaancError(
    val type: String,
    val code: String,
    val message: String,
    var hex: String?,
)
