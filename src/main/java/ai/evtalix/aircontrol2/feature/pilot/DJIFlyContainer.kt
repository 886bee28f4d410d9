/*
 * Fragment that inflates a layout hosting a PilotFragment. Once the view exists, it gives that
 * child a settings click listener that does nothing.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.databinding.FragmentFlyContainerBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DJIFlyContainer : Hilt_DJIFlyContainer() {

    private lateinit var binding: FragmentFlyContainerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFlyContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child fragment can be read here because the container view is already inflated; if
        // the hosted fragment is not a PilotFragment, this cast throws ClassCastException.
        val flyFragment = (binding.livestreamFragmentView.getFragment() as PilotFragment)
        flyFragment.setSettingsClickListener(View.OnClickListener {
            /* DO NOTHING */
        })
    }

    companion object {
        private const val TAG = "DJIFlyContainer"
    }
}
