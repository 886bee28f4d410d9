/*
 * Holds one timeline row, with every field nullable; TimelineAdapter reads timestamp as seconds.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.model

data class UITimelineItem(
    val title: String?,
    val subtitle: String?,
    val body: String?,
    val timestamp: Long?
)
