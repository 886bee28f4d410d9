/*
 * Callback a widget implements to learn when it is shown or hidden.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.sdcard

interface WidgetVisibility {

    fun onVisibilityChanged(visible: Boolean)
}
