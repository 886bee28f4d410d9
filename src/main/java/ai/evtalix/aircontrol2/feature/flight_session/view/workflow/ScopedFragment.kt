package ai.evtalix.aircontrol2.feature.flight_session.view.workflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * Base of the workflow container: requests the orientation given by screenOrientation each time
 * its view is created.
 */
abstract class ScopedFragment : Fragment() {

    abstract val screenOrientation: Int

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.requestedOrientation = screenOrientation
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
