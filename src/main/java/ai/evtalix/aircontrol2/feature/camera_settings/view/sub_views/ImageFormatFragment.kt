/*
 * Shows an image-format widget and, once the fragment resumes, feeds it each lens type emitted by
 * the camera view model as the source for the main camera component.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views

import ai.evtalix.aircontrol2.databinding.FragmentDjiImageFormatBinding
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
class ImageFormatFragment : Hilt_ImageFormatFragment() {
    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes but is not
     * shared with other fragments.
     */
    private val viewModel: CameraViewModel by viewModels()

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDjiImageFormatBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDjiImageFormatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Collection starts again on every resume, always after onCreateView has run, so binding
        // is already set.
        lifecycleScope.launchUntilPaused(this) {
            viewModel.lensType
                .collect { cameraType ->
                    binding.imageFormatWidget.updateCameraSource(
                        ComponentIndexType.LEFT_OR_MAIN,
                        cameraType
                    )
                }
        }
    }

}
