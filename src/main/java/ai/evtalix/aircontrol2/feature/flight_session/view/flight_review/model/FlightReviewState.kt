/*
 * Enumerates the four flight review states; the constants carry no data.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.model

/**
 * Flight review state
 */
enum class FlightReviewState {
    MISSION_PROGRESS,
    NO_MEDIA,
    DOWNLOAD_UPLOAD_MEDIA,
    SKIP_DOWNLOAD_UPLOAD_MEDIA
}
