/*
 * The three filter kinds: aircraft, date and media type.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

enum class MediaFilterType {
    AIRCRAFT,
    DATE,
    MEDIA_TYPE
}
