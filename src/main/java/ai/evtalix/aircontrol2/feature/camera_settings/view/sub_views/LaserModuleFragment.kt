/*
 * Shows a laser module widget and keeps its camera source in step with the lens type published by
 * the fragment's CameraViewModel, collecting it from onResume.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views

import ai.evtalix.aircontrol2.databinding.FragmentDjiLaserModuleBinding
import ai.evtalix.aircontrol2.feature.camera_settings.view.CameraViewModel
import ai.evtalix.aircontrol2.util.launchUntilPaused
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dji.sdk.keyvalue.value.common.ComponentIndexType

@AndroidEntryPoint
class LaserModuleFragment : Hilt_LaserModuleFragment() {
    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDjiLaserModuleBinding
    private val viewModel : CameraViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDjiLaserModuleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Launched from onResume, so a new collection begins on every resume, tied to this
        // fragment through launchUntilPaused.
        lifecycleScope.launchUntilPaused(this) {
            // Each emitted lens type re-targets the widget, always using the LEFT_OR_MAIN
            // component index.
            viewModel.lensType.collect { cameraType ->
                binding.laserModuleWidget.updateCameraSource(
                    ComponentIndexType.LEFT_OR_MAIN,
                    cameraType
                )
            }
        }

    }

}
