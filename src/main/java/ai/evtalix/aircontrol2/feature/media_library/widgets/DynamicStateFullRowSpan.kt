package ai.evtalix.aircontrol2.feature.media_library.widgets

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span lambda for the dynamic state items of a lazy grid,
 * `{ GridItemSpan(maxLineSpan) }`, so each takes a full row.
 */
internal object DynamicStateFullRowSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * Using maxLineSpan instead of a fixed count keeps each state item full width when the grid's
     * column count changes.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)
}
