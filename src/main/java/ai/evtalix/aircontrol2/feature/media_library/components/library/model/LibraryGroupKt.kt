/*
 * Gives each LibraryGroup its display label: fixed text for the singleton groups, and the entity's
 * folderName for nested folders.
 */
@file:JvmName("LibraryGroupKt")

package ai.evtalix.aircontrol2.feature.media_library.components.library.model

val LibraryGroup.tabName: String
    get() {
        // This when is exhaustive over the sealed class, so adding a subtype without a branch
        // stops compilation.
        return when (this) {
            LibraryGroup.AircraftAlbum -> "Aircraft Album"
            LibraryGroup.AircraftFolder -> "Aircraft Folder"
            is LibraryGroup.AircraftFolderNested -> this.mediaFlightEntity.folderName
            LibraryGroup.Downloaded -> "Downloaded"
        }
    }
