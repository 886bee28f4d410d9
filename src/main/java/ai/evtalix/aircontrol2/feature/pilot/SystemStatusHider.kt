package ai.evtalix.aircontrol2.feature.pilot

import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.panel.systemstatus.SystemStatusListPanelWidget
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes status events and hides the widget when one is true.
 */
internal class SystemStatusHider(
    private val widget: SystemStatusListPanelWidget,
) : Consumer<Boolean> {
    /**
     * A false value never shows the widget again, so it stays hidden once hidden.
     */
    override fun accept(systemStatusEmpty: Boolean) {
        if (systemStatusEmpty) {
            widget.hide()
        }
    }
}
