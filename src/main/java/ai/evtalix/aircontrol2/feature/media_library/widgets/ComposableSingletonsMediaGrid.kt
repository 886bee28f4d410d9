package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.ui.compose.TimedEmptyView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Singleton lambda for a [LazyGridItemScope] item with an empty state.
 *
 * This is initialized once and reused across compositions.
 */
internal val gridEmptySample: @Composable LazyGridItemScope.() -> Unit =
    @Composable {
      // fillMaxSize comes before padding so the 12.dp inset applies inside the full cell, and
      // wrapContentSize then centres the text within that area.
      TimedEmptyView(
          modifier = Modifier.fillMaxSize().padding(12.dp).wrapContentSize(align = Alignment.Center),
          message = "No media found",
      )
    }

/**
 * Singleton lambda for a [LazyGridItemScope] item with a load-in-progress state.
 *
 * This is initialized once and reused across compositions.
 */
internal val gridRefreshingSample: @Composable LazyGridItemScope.() -> Unit =
    @Composable {
      // Reuses the same indicator as the standalone sample, placed inside a grid item scope.
      RefreshingIndicator(visible = true)
    }
