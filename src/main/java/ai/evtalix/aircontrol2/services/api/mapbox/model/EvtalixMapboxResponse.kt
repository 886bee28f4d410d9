/*
 * Wraps one EvtalixMapboxData payload in a single data field.
 */
package ai.evtalix.aircontrol2.services.api.mapbox.model

data class EvtalixMapboxResponse(
    val data: EvtalixMapboxData
)
