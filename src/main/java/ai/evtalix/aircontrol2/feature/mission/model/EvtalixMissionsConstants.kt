/*
 * Groups preference key names for the missions screen with integer error codes. The filter, sort
 * and view keys act as prefixes for the per-account keys built in EvtalixMissionsConstantsKt.
 */
package ai.evtalix.aircontrol2.feature.mission.model

object EvtalixMissionsConstants {

    const val PREFS_LAST_UPDATED = "missions_last_updated"
    const val PREFS_LAST_CENTER = "missions_last_center"
    const val PREFS_FILTER_STATES = "missions_filter_states"
    const val PREFS_SORT_STATE = "missions_sort_state"
    const val PREFS_VIEW_STATE = "missions_view_state"
    const val PREFS_FORCE_PAGE_ONE = "missions_force_page_one"

    const val DEFAULT_NO_ERROR_CODE = -1
    const val API_ERROR_CODE = 422
    const val OFFLINE_REGION_ERROR_CODE = 9000
}
