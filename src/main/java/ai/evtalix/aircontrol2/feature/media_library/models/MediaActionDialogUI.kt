/*
 * Display settings for a media action dialog; icon holds an Android drawable resource id.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

data class MediaActionDialogUI(
    val title: String,
    val icon: Int,
    val iconContentDescription: String?,
    val actionErrorMessage: String,
    val determinateProgress: Boolean,
    val canCancel: Boolean
)
