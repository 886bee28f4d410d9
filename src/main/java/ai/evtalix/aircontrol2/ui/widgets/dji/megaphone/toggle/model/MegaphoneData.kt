package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.toggle.model

import dji.v5.manager.aircraft.megaphone.MegaphoneIndex

/**
 * Data class that transforms the raw megaphone data into a report that identifies the position of
 * the megaphone and its status.
 */
data class MegaphoneData(
    private val leftOrMain: Boolean,
    private val up: Boolean,
    private val right: Boolean,
    private val osdk: Boolean,
    private val megaphoneStatus: Boolean
) {
    val position: MegaphoneIndex
    val connected: Boolean
    init {
        // Flags are checked in a fixed priority order, so if several are true the first wins:
        // left/main beats up, up beats right, right beats osdk.
        position = if (leftOrMain) {
            MegaphoneIndex.PORTSIDE
        } else if (up) {
            MegaphoneIndex.UPSIDE
        } else if (right) {
            MegaphoneIndex.STARBOARD
        } else if (osdk) {
            MegaphoneIndex.OSDK
        } else {
            MegaphoneIndex.UNKNOWN
        }
        // A megaphone with no known position is always reported disconnected, whatever
        // megaphoneStatus says.
        connected = if (position != MegaphoneIndex.UNKNOWN) {
            megaphoneStatus
        } else {
            false
        }
    }
}
