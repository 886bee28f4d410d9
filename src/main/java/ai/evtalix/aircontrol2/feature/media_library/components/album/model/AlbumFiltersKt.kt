@file:JvmName("AlbumFiltersKt")

package ai.evtalix.aircontrol2.feature.media_library.components.album.model

// True when every filter has a matching, equally selected filter in other and both indices are equal
fun AlbumFilters.compare(
    other: AlbumFilters
): Boolean {
    val otherFilters = other.filters
    val otherStartIndex = other.startIndex
    val otherFolderIndex = other.folderIndex

    // Each entry is true when the filter has no same-type match in other or its selection differs.
    val filterComparison = filters.map { filter ->
        val otherElement = otherFilters.firstOrNull { it.type == filter.type }
        otherElement == null || filter.selected != otherElement.selected
    }

    // One-sided: filters present only in other are not checked, so a.compare(b) can differ from
    // b.compare(a).
    return filterComparison.none { it } &&
            startIndex == otherStartIndex &&
            folderIndex == otherFolderIndex
}
