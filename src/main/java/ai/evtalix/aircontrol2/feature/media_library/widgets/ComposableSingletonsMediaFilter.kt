package ai.evtalix.aircontrol2.feature.media_library.widgets

import androidx.compose.runtime.Composable

/**
 * Static, single-instance composable for [MediaFilter] preview.
 *
 * This is initialized once and reused across compositions.
 */
internal val mediaFilterSample: @Composable () -> Unit =
    @Composable {
      // Filter shown unselected; the click handler does nothing, so the state never changes in
      // this sample.
      MediaFilter(filterName = "Raptor", isExpanded = false, onFilterExpand = {})
    }
