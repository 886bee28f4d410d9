/*
 * Lists the states an import can be in, for a log and its DJI flight log.
 */
package ai.evtalix.aircontrol2.feature.log.room

enum class ImportStatus {
    NOT_IMPORTED,
    IMPORTING,
    FAILED,
    IMPORTED,
    DELETED
}
