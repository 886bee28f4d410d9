package ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection

import ai.evtalix.aircontrol2.databinding.WidgetRtkConnectionBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The RTK station connection screen that the RTK menu opens: it shows the UX SDK's station
 * connection panel.
 */
class RTKConnectionFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = WidgetRtkConnectionBinding.inflate(inflater, container, false).root
}
