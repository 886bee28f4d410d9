/*
 * Media type filter choices, each with its display label.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

enum class MimeFilter(val value: String) {
    ALL("All"),
    PHOTOS("Photos"),
    VIDEOS("Videos"),
}
