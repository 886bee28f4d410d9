/*
 * Lists the three statuses used when switching remote-controller firmware; none of them marks
 * success.
 */
package ai.evtalix.aircontrol2.feature.link_rc.model

enum class SwitchRcFirmwareStatus {
    NONE,
    LOADING,
    ERROR
}
