/*
 * A fixed set of four cache states: NONE, DOWNLOADING, SUCCESS and FAILED.
 */
package ai.evtalix.aircontrol2.feature.map.advisory_cache.model

enum class AdvisoryCacheState {
    NONE,
    DOWNLOADING,
    SUCCESS,
    FAILED
}
