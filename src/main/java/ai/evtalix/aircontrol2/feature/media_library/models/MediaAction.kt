/*
 * The two bulk media operations; each maps to dialog settings in MediaActionDialogUIProvider.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

enum class MediaAction {
    DOWNLOAD,
    DELETE
}
