/*
 * Enumerates the fixed states of the app status indicator. Each state carries a prebuilt
 * UIAppIndicator of resource ids and flags, or a null config for no indicator. The extension
 * functions in UIAppIndicatorKt read config to style a floating action button and its message
 * text, and they treat a null config as the hidden state.
 */
package ai.evtalix.aircontrol2.feature.map.model

import ai.evtalix.aircontrol2.R

enum class AppIndicatorOptions(val config: UIAppIndicator?) {
    /**
     * Only OFFLINE and SYNCING set alwaysOnScreen to true; ONLINE and SYNCING_COMPLETE set it to
     * false.
     */
    OFFLINE(
        UIAppIndicator(
            message = R.string.you_are_offline,
            iconResId = R.drawable.ic_offline_cloud,
            tintResId = R.color.white,
            backgroundResId = R.color.dark_bluish_gray,
            messageBackgroundResId = R.color.bg_offline_color,
            messageTextColorResId = R.color.white,
            isIconAnimated = false,
            alwaysOnScreen = true
        )
    ),
    ONLINE(
        UIAppIndicator(
            message = R.string.you_are_online,
            iconResId = R.drawable.ic_online_cloud,
            tintResId = R.color.blue,
            backgroundResId = R.color.white,
            messageBackgroundResId = R.color.green,
            messageTextColorResId = R.color.white,
            isIconAnimated = false,
            alwaysOnScreen = false
        )
    ),
    /**
     * This is the only entry with isIconAnimated true. Its icon must inflate as an
     * AnimatedVectorDrawable, because toStatusIndicator casts it to that type and starts it.
     */
    SYNCING(
        UIAppIndicator(
            message = R.string.syncing,
            iconResId = R.drawable.anim_syncing,
            tintResId = R.color.blue,
            backgroundResId = R.color.white,
            messageBackgroundResId = R.color.green,
            messageTextColorResId = R.color.white,
            isIconAnimated = true,
            alwaysOnScreen = true
        )
    ),
    SYNCING_COMPLETE(
        UIAppIndicator(
            message = R.string.sync_complete,
            iconResId = R.drawable.ic_download_checkmark,
            tintResId = R.color.green,
            backgroundResId = R.color.white,
            messageBackgroundResId = R.color.green,
            messageTextColorResId = R.color.white,
            isIconAnimated = false,
            alwaysOnScreen = false
        )
    ),
    /**
     * A null config makes both extension functions set their view INVISIBLE and return without
     * applying any styling.
     */
    NONE(null)
}
