/*
 * Keeps composable lambdas as fields of one object so each is built once and shared; lambda_3
 * draws MediaLibraryScreen with callbacks that do nothing.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.library

import ai.evtalix.aircontrol2.feature.media_library.components.library.model.LibraryGroup
import ai.evtalix.aircontrol2.feature.media_library.models.SelectedItems
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$MediaLibraryScreenKt` {
  internal var lambda_1: @Composable () -> Unit = {
  }

  /**
   * Empty body, so the screen's content slot draws nothing; lambda_3 reads this var each time it
   * runs, so reassigning it changes that content.
   */
  internal var lambda_2: @Composable () -> Unit = {
  }

  // Aircraft album with nothing selected and an empty content slot.
  internal var lambda_3: @Composable () -> Unit = {
    MediaLibraryScreen(selectedTab = LibraryGroup.AircraftAlbum, onTabSelected = {
    }, onBack = {
    }, onDownload = {
    }, onSelectMode = {
    }, onDelete = {
    }, currentSelectMode = SelectedItems.None<Int>(), mediaSnapshotSize = 0, downloadEnabled = true, mainContent = lambda_2)
  }
}
