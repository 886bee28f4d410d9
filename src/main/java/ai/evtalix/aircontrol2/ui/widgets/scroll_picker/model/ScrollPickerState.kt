/*
 * Scroll states the picker reports: moving, or at rest.
 */
package ai.evtalix.aircontrol2.ui.widgets.scroll_picker.model

enum class ScrollPickerState {
    SCROLLING,
    IDLE
}
