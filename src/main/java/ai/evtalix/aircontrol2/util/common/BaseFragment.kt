/*
 * Base fragment that applies the subclass's getScreenOrientation value to the host activity each
 * time its view is created.
 */
package ai.evtalix.aircontrol2.util.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment: Fragment() {
    companion object {
        private const val TAG = "BaseFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View? {
        // Skips the change when detached, because requireActivity would throw without an activity.
        if (activity != null) {
            requireActivity().requestedOrientation = getScreenOrientation()
        }

        return super.onCreateView(inflater,container,savedInstanceState)
    }

    abstract fun getScreenOrientation(): Int
}
