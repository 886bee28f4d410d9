package ai.evtalix.aircontrol2.feature.media_library.widgets

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span lambda for a lazy grid item, `{ GridItemSpan(maxLineSpan) }`, so the
 * item takes a full row.
 */
internal object MediaGridFullRowSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * maxLineSpan is the full column count of the current line, so the item fills the row however
     * many columns the grid has.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)
}
