/*
 * Shows a night-mode settings widget and keeps it pointed at the current lens. The view is
 * inflated in onCreateView, and from onResume the lens type flow of CameraViewModel is collected.
 * Each value is passed to the widget together with the main camera index.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views

import ai.evtalix.aircontrol2.databinding.FragmentDjiNightSceneBinding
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
class NightModeFragment : Hilt_NightModeFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDjiNightSceneBinding

    /**
     * viewModels() scopes this instance to the fragment, not to its host activity.
     */
    private val viewModel: CameraViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDjiNightSceneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Collection starts in onResume, so each return to the foreground launches a new collector
        // through launchUntilPaused.
        lifecycleScope.launchUntilPaused(this) {
            viewModel.lensType.collect {
                // The component index is fixed to LEFT_OR_MAIN; only the lens type changes per
                // emission.
                binding.nightModeWidget.updateCameraSource(ComponentIndexType.LEFT_OR_MAIN, it)
            }
        }
    }
}
