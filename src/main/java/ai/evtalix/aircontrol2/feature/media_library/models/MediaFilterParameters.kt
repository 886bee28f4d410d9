/*
 * One filter's state: its type, the options offered and the chosen option.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

data class MediaFilterParameters (
    val type: MediaFilterType,
    val options: List<String>,
    val selected: String,
)
