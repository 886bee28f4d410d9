package ai.evtalix.aircontrol2.ui.widgets.dji.sdcard.model

/**
 * One entry of a check list: the item and whether it is ticked. A change gives a new CheckItem.
 */
data class CheckItem<T>(val item: T, val checked: Boolean)
