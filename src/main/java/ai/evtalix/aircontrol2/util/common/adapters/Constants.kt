/*
 * View-type id, 0, reserved for a loading row.
 */
package ai.evtalix.aircontrol2.util.common.adapters

const val VIEW_TYPE_LOADING = 0
