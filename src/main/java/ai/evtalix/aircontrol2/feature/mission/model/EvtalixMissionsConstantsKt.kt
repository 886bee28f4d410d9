/*
 * Builds preference keys per account and per profile by appending both ids to a base key with
 * hyphens. For example, account 3 and profile 7 give "missions_sort_state-3-7", so each profile
 * keeps its own stored settings.
 */
@file:JvmName("EvtalixMissionsConstantsKt")

package ai.evtalix.aircontrol2.feature.mission.model

fun EvtalixMissionsConstants.getAccountFilterStatesKey(accountId: Int, profileId: Int): String {
    return "${PREFS_FILTER_STATES}-${accountId}-${profileId}"
}

fun EvtalixMissionsConstants.getAccountSortStatesKey(accountId: Int, profileId: Int): String {
    return "${PREFS_SORT_STATE}-${accountId}-${profileId}"
}

fun EvtalixMissionsConstants.getAccountMissionViewKey(accountId: Int, profileId: Int): String {
    return "${PREFS_VIEW_STATE}-${accountId}-${profileId}"
}
