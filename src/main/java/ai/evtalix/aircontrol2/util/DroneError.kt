package ai.evtalix.aircontrol2.util

/**
 * A failed aircraft operation, carrying the text to show or log (an SDK error code and
 * description, or a message from the app's strings).
 */
data class DroneError(val message: String)
