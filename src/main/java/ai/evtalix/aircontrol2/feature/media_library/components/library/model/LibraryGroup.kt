/*
 * Closed set of media library groups: three fixed singleton groups plus a nested folder variant
 * whose data-class equality depends on its MediaFlightEntity.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.library.model

import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room.MediaFlightEntity

sealed class LibraryGroup {
    object Downloaded: LibraryGroup()
    object AircraftAlbum: LibraryGroup()
    object AircraftFolder: LibraryGroup()
    data class AircraftFolderNested(val mediaFlightEntity: MediaFlightEntity): LibraryGroup()
}
