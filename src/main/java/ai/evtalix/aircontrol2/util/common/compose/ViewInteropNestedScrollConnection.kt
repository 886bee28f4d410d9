/*
 * Bridges Compose nested scrolling to an Android View so a collapsing toolbar can follow the
 * scroll. Each pre-scroll delta moves a toolbar offset, clamped between minus toolbarHeight and
 * zero, and reports it through heightUpdated. No delta is consumed, so the content still scrolls
 * by the full amount. Flings are passed to the view through a NestedScrollingChildHelper with the
 * velocity signs inverted, and any nested scroll the view has in progress is stopped when a fling
 * starts.
 */
package ai.evtalix.aircontrol2.util.common.compose

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

class ViewInteropNestedScrollConnection(
    private val view: View,
    private val toolbarHeight: Float,
    val heightUpdated: (Float) -> Unit,
) : NestedScrollConnection {

    init {
        ViewCompat.setNestedScrollingEnabled(view, true)
    }

    private var toolbarOffsetHeightPx = 0f
    private val tmpArray by lazy(LazyThreadSafetyMode.NONE) { IntArray(2) }

    private val viewHelper: NestedScrollingChildHelper by lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(view).apply {
            isNestedScrollingEnabled = true
        }
    }

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Example: with toolbarHeight 100 and an offset of -80, a drag of -30 gives -110, which is
        // clamped to -100; a later +40 moves the offset to -60.
        toolbarOffsetHeightPx =
            (toolbarOffsetHeightPx + available.y).coerceIn(-toolbarHeight, 0f)
        heightUpdated(toolbarOffsetHeightPx)

        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // do NOT fling if view doesn't know how to consume nested scroll

        val consumed = viewHelper.dispatchNestedPreFling(
            -available.x,
            -available.y
        ) || viewHelper.dispatchNestedFling(
            -available.x,
            -available.y,
            true
        )

        // reset nested scroll when we are flinging
        if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
        } else if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }

        // If either dispatch returned true, the whole velocity is reported as consumed, so Compose
        // runs no fling of its own.
        return if (consumed) available else Velocity.Zero
    }
}
