/*
 * Groups the map styles and the map sources into two separate lists.
 */
package ai.evtalix.aircontrol2.services.api.mapbox.model

data class EvtalixMapboxData(
    val styles: List<EvtalixStyle>,
    val sources: List<EvtalixSource>
)
