@file:JvmName("DownloadFiltersKt")

package ai.evtalix.aircontrol2.feature.media_library.components.download.model

// True when every filter has a counterpart of the same type with the same selection
// and both point at the same directory.
fun DownloadFilters.compare(
    other: DownloadFilters,
): Boolean {
    return this.filters.map { current ->
        val otherFilter = other.filters.find { it.type == current.type }
        // True marks a mismatch. Filters only in other are never checked, so an empty list
        // compares on directory alone.
        return@map otherFilter == null || current.selected != otherFilter.selected
    }.none { it } && this.directory == other.directory
}
