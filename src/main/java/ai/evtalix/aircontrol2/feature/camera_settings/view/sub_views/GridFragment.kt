/*
 * Shows three tappable options for the camera grid overlay mode and keeps their highlight in step
 * with CameraViewModel. A tap is mapped to a Mode and sent to setGridType. In onResume, a
 * coroutine started with launchUntilPaused collects viewModel.grid and repaints the options. The
 * views are bound in onCreateView, which runs before onResume, so they are set when collection
 * starts.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentDjiGridBinding
import ai.evtalix.aircontrol2.feature.camera_settings.view.CameraViewModel
import ai.evtalix.aircontrol2.ui.widgets.dji.grid.GridOverlayWidget.Mode
import ai.evtalix.aircontrol2.util.launchUntilPaused

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GridFragment : Hilt_GridFragment()
{
    private lateinit var binding: FragmentDjiGridBinding

    lateinit var noneTv: TextView
    lateinit var linesTv: TextView
    lateinit var diagonalsTv: TextView

    /**
     * viewModels() scopes this view model to the fragment, so it is not the instance held by the
     * activity or other fragments.
     */
    private val viewModel: CameraViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDjiGridBinding.inflate(inflater, container, false)

        noneTv = binding.none
        linesTv = binding.lines
        diagonalsTv = binding.diagonals
        noneTv.setOnClickListener(onClickListener)
        linesTv.setOnClickListener(onClickListener)
        diagonalsTv.setOnClickListener(onClickListener)

        return binding.root
    }

    /**
     * Maps the clicked view's id to a mode; an id other than the three returns from the lambda
     * without calling the view model.
     */
    private val onClickListener = View.OnClickListener { v ->
        viewModel.setGridType( when(v.id) {
            R.id.diagonals -> Mode.Diagonals
            R.id.lines -> Mode.Lines
            R.id.none -> Mode.None
            else -> return@OnClickListener
        })
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launchUntilPaused(this) {
            // Colors are resolved once per resume, before collecting, and reused for every emitted
            // mode.
            val bgColor = ContextCompat.getColor(requireContext(), R.color.dji_background)
            val selectedBgColor = ContextCompat.getColor(requireContext(), R.color.blue)

            viewModel.grid.collect {
                // For each of the three handled modes, one view gets selectedBgColor and the other
                // two get bgColor, so a stale highlight never remains.
                when (it) {
                    Mode.None -> {
                        noneTv.setBackgroundColor(selectedBgColor)
                        linesTv.setBackgroundColor(bgColor)
                        diagonalsTv.setBackgroundColor(bgColor)
                    }
                    Mode.Lines -> {
                        noneTv.setBackgroundColor(bgColor)
                        linesTv.setBackgroundColor(selectedBgColor)
                        diagonalsTv.setBackgroundColor(bgColor)
                    }
                    Mode.Diagonals -> {
                        noneTv.setBackgroundColor(bgColor)
                        linesTv.setBackgroundColor(bgColor)
                        diagonalsTv.setBackgroundColor(selectedBgColor)
                    }
                }
            }
        }
    }
}
