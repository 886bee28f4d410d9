/*
 * Lets the user pick a requested flight height on a 0 to 400 slider, using a LaancViewModel shared
 * with the host activity. On each resume it configures the slider, starts collectors that push the
 * view model's ceiling and requested height into the slider, and clears queued LAANC data. When a
 * drag ends, the slider position is scaled to a height and passed to the view model.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentAuthRequestFlightPlanBinding
import ai.evtalix.aircontrol2.util.launchUntilPaused

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class LaancRequestFlightPlanFragment: Fragment() {

    private lateinit var binding: FragmentAuthRequestFlightPlanBinding

    private val viewModel: LaancViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAuthRequestFlightPlanBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Uses the view's lifecycle so binding observers stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun onAltChange(){
        val step = getSliderValue(400)
        viewModel.requestedHeight(step)
    }

    private fun getSliderValue(total: Int): Int{
        // Position is a 0 to 1 fraction; with total 400, 0.5 gives 200, and toInt truncates, so
        // 0.374 gives 149.
        return (0 + (total * binding.slider.position)).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }

    override fun onResume() {
        super.onResume()

        setupInfoListeners()
        setupInitialValues()
        viewModel.clearQueuedLaanc()
    }

    private fun setupInitialValues(){
        binding.slider.startText = "0"
        binding.slider.endText = "400"
        binding.slider.stepIncrement = 50
        binding.slider.startInt = 0
        binding.slider.endInt = 400
        // Reads the ceiling once; later changes arrive through the collector in
        // setupInfoListeners.
        binding.slider.ceilingInt = viewModel.ceiling.value


        binding.slider.setStartColorBar(ContextCompat.getColor(binding.root.context, R.color.colorSliderBarStart));
        binding.slider.setEndColorBar(ContextCompat.getColor(binding.root.context, R.color.colorSliderBarEnd));

        binding.slider.setBeginTrackingListener { }
        // The height is sent only when dragging ends, not while tracking.
        binding.slider.setEndTrackingListener { onAltChange() }
    }

    private fun setupInfoListeners(){
        lifecycleScope.launchUntilPaused(this){
            launch { viewModel.ceiling.collect { binding.slider.setAnimCeilingInt(it) } }
            // Inverse of getSliderValue: a height of 200 sets position 0.5.
            launch { viewModel.requestedHeight.collect { binding.slider.position = (it.toFloat() / 400.toFloat()) } }
        }
    }

    companion object {
        private const val TAG = "LaancRequestFlightPlanFragment"
        private const val TOTAL = 400
    }
}
