/*
 * Pairs a photo mode with the drawable resource for its icon.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.photo_mode.model

import androidx.annotation.DrawableRes

data class BasicPhotoModeUI(
    val basicMode: BasicPhotoMode,
    @DrawableRes val icon: Int
)
