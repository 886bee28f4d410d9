/*
 * Lists the four states a load can report: success, error, loading or none.
 */
package ai.evtalix.aircontrol2.feature.flight_session

enum class LoadState {
    SUCCESS,
    ERROR,
    LOADING,
    NONE,
}
