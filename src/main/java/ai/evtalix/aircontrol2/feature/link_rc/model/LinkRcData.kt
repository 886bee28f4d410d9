/*
 * Pairs the remote-controller firmware types offered as options with the current one, which may be
 * null.
 */
package ai.evtalix.aircontrol2.feature.link_rc.model

import dji.sdk.keyvalue.value.remotecontroller.RcFirmwareType

data class LinkRcData(
    val options: List<RcFirmwareType>,
    val currentFirmware: RcFirmwareType?
)
