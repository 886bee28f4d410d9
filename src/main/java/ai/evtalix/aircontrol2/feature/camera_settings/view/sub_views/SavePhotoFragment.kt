/*
 * Inflates the photo-saving layout and keeps a reference to the SD card widget it contains; no
 * other logic runs here.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views

import ai.evtalix.aircontrol2.databinding.FragmentDjiSavePhotoBinding
import ai.evtalix.aircontrol2.ui.widgets.dji.sdcard.SdcardWidget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class SavePhotoFragment : Fragment() {

    private lateinit var binding: FragmentDjiSavePhotoBinding
    private lateinit var sdcardWidget: SdcardWidget

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view.
        binding = FragmentDjiSavePhotoBinding.inflate(inflater, container, false)
        // Taken from the binding after inflation, so it refers to the widget in this fragment's
        // own layout.
        sdcardWidget = binding.savePhotoSdcardWidget
        return binding.root
    }
}
