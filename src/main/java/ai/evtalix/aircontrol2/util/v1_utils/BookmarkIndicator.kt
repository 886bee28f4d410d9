/*
 * Enumerates bookmark button states for views to render, each bundling an icon, button background
 * and tint colors, and an optional message with its own colors and text.
 */
package ai.evtalix.aircontrol2.util.v1_utils

import ai.evtalix.aircontrol2.R
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * msgBgRes and msgTextRes default to the same entry's backgroundTint and tint, so entries with no
 * message reuse the button colors. firstSet is mutable state on a singleton entry, shared by every
 * user of that constant.
 */
enum class BookmarkIndicator(
    @DrawableRes val iconRes: Int = R.drawable.ic_bookmark_none,
    @ColorRes val backgroundTint: Int = R.color.white,
    @ColorRes val tint: Int = R.color.button_black,
    @ColorRes val msgBgRes: Int = backgroundTint,
    @ColorRes val msgTextRes: Int = tint,
    @StringRes val msg: Int = R.string.empty,
    var firstSet: Boolean = false
) {
        NONE,
        NO_BOOKMARK(tint = R.color.button_black),
        BOOKMARK_ERROR(
                tint = R.color.button_black,
                msgBgRes = R.color.yellow,
                msgTextRes = R.color.kh_black,
                msg = R.string.error_saving_try_again
        ),
        BOOKMARK_REMOVED(
            tint = R.color.button_black,
            msgBgRes = R.color.red,
            msgTextRes = R.color.white,
            msg = R.string.saved_area_removed
        ),
        /**
         * Positional arguments fill iconRes, backgroundTint and tint in that order, giving the
         * syncing animation on white with a blue tint.
         */
        BOOKMARK_SAVING(R.drawable.anim_syncing, R.color.white, R.color.blue),
        BOOKMARK_SAVED(R.drawable.ic_bookmark_saved, tint = R.color.blue),
        BOOKMARK_SAVED_W_MESSAGE(
            R.drawable.ic_bookmark_saved,
            tint = R.color.blue,
            msgBgRes = R.color.green,
            msgTextRes = R.color.white,
            msg = R.string.area_saved_for_offline
        )
}
