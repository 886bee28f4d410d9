package ai.evtalix.aircontrol2.util.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalView

/**
 * A [ViewInteropNestedScrollConnection] for the hosting view, kept across recompositions while
 * the view and toolbar height stay the same; [scrollToTop] receives each new toolbar offset.
 */
@Composable
fun rememberViewInteropNestedScrollConnection(
    toolbarHeightPx: Float,
    scrollToTop: (Float) -> Unit,
): NestedScrollConnection {
    val view = LocalView.current
    return remember(view, toolbarHeightPx, scrollToTop) {
        ViewInteropNestedScrollConnection(view, toolbarHeightPx, scrollToTop)
    }
}
