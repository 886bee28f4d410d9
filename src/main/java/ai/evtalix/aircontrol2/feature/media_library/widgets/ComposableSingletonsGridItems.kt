/*
 * Builds fixed sample calls for the grid widgets: photo tiles, a date header, a refresh indicator
 * and a load error, each wrapped in a no-argument composable lambda held in a top-level val. The
 * photo samples pass placeholder MediaPreviewEntity values with no thumbnail and no-op click
 * handlers, and differ only in file count, video duration and selection state.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaPreviewEntity
import ai.evtalix.aircontrol2.models.PhotoType
import androidx.compose.runtime.Composable

/**
 * Sample for displaying a single [PhotoItem].
 */
internal val photoItemSample: @Composable () -> Unit =
    @Composable {
      // Two identical files, a null video duration, and selection mode on with the tile
      // unselected, so this covers an entity that lists more than one file.
      PhotoItem(
          entity =
              MediaPreviewEntity(
                  id = 1,
                  createdAt = 1234567,
                  startOfDayTimestamp = 1234567,
                  thumbnailPath = null,
                  files =
                      listOf(
                          GeneralMediaInfo(0, 0, "file", 0L, "", PhotoType.VISION, true, null),
                          GeneralMediaInfo(0, 0, "file", 0L, "", PhotoType.VISION, true, null),
                      ),
                  videoDuration = null),
          onLongClick = {},
          onClick = {},
          selectionModeEnabled = true,
          selected = false)
    }

/**
 * Sample for displaying a single [PhotoItem] with a single media info.
 */
internal val photoItemWithSingleInfo: @Composable () -> Unit =
    @Composable {
      // One file with a video duration of 5000 and the tile already selected is the counterpart of
      // the sample above.
      PhotoItem(
          entity =
              MediaPreviewEntity(
                  id = 1,
                  createdAt = 1234567,
                  startOfDayTimestamp = 1234567,
                  thumbnailPath = null,
                  files =
                      listOf(
                          GeneralMediaInfo(0, 0, "file", 0L, "", PhotoType.VISION, true, null),
                      ),
                  videoDuration = 5000),
          onLongClick = {},
          onClick = {},
          selectionModeEnabled = true,
          selected = true)
    }

/**
 * Sample for displaying a [HeaderItem].
 */
internal val headerSample: @Composable () -> Unit =
    @Composable {
      // The header text is a fixed literal, not formatted from a timestamp.
      HeaderItem(text = "May 23, 2024")
    }

/**
 * Sample for displaying a [RefreshingIndicator].
 */
internal val refreshingIndicatorSample: @Composable () -> Unit =
    @Composable {
      RefreshingIndicator(visible = true)
    }

/**
 * Sample for displaying a [LoadError].
 */
internal val loadErrorSample: @Composable () -> Unit =
    @Composable {
      LoadError(reason = "Couldn't fetch media")
    }
