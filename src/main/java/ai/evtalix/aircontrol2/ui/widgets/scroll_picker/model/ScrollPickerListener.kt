/*
 * Callbacks that report a picked value, which may be null, and the scroll state.
 */
package ai.evtalix.aircontrol2.ui.widgets.scroll_picker.model

interface ScrollPickerListener {
    fun onValueChanged(value: Int?)
    fun onScrollChanged(state: ScrollPickerState)
}
