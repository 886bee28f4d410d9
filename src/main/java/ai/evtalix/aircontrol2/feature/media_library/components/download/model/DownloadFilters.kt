/*
 * Pairs a list of media filter parameters with an optional directory, defaulting to empty and
 * null.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download.model

import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters

data class DownloadFilters(
    val filters: List<MediaFilterParameters> = emptyList(),
    val directory: String? = null,
)
