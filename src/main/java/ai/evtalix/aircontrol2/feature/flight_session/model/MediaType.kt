/*
 * Sorts media items into photo, video, log or any other kind.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

enum class MediaType {
    PHOTO,
    VIDEO,
    LOG,
    OTHER
}
