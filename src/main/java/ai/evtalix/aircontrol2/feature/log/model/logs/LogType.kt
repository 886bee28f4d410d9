/*
 * Gives each log category a string tag; the frame log classes default their type to one of these.
 */
package ai.evtalix.aircontrol2.feature.log.model.logs

enum class LogType(val type: String) {
    AIRCRAFT("uas"),
    BATTERY("battery"),
    DEVICE("device"),
    POSITION("position"),
    GPS("gps"),
    VELOCITY("velocity"),
    RTH("rth"),
    COMPASS("compass"),
    HOME_POINT("homepoint")
}
