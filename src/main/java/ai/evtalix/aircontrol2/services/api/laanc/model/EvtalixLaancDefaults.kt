/*
 * Holds one shared, read-only list of five append keys.
 */
package ai.evtalix.aircontrol2.services.api.laanc.model

object EvtalixLaancDefaults {
    val Appends = listOf("pilot", "context", "requester", "errors", "logs")
}
