/*
 * Holds the resource ids and flags that style one status indicator and its message.
 */
package ai.evtalix.aircontrol2.feature.map.model

data class UIAppIndicator(
    val message: Int,
    val iconResId: Int,
    val tintResId: Int,
    val backgroundResId: Int,
    val messageBackgroundResId: Int,
    val messageTextColorResId: Int,
    val isIconAnimated: Boolean,
    val alwaysOnScreen: Boolean
)
