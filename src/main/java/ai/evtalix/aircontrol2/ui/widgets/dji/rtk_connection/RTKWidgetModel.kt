/*
 * Declares only a private log tag constant; no types or functions.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection

private const val TAG = "RTKWidgetModel"
