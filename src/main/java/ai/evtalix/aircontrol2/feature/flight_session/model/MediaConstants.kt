/*
 * Holds the media file size cap, 150,000,000, as a Long constant.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

object MediaConstants {
    const val MAX_FILE_SIZE = 150_000_000L
}
