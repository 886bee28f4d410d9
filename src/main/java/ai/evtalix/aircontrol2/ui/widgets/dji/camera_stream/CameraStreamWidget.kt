/*
 * Shows a camera's live video stream on a SurfaceView inside a fragment. setActiveCamera and
 * setMediaZOrder hand values to the view model, and while the fragment is resumed two collectors
 * apply them to the view. The SurfaceHolder callbacks store the surface and its size in fields
 * that setCamera reads. setCamera binds the surface to the camera's stream once a size, a surface
 * and a camera index are all present, and otherwise unbinds and hides it for a non-main camera.
 * Destroying the surface clears that state and removes the surface from the stream manager.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream

import ai.evtalix.aircontrol2.databinding.CameraStreamWidgetBinding
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream.model.ActiveCameraData
import ai.evtalix.aircontrol2.util.launchUntilPaused

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import dji.v5.lib.codec.util.DJIRuntimeException
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.interfaces.ICameraStreamManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class CameraStreamWidget : Hilt_CameraStreamWidget(), SurfaceHolder.Callback {

    companion object {
        private const val TAG = "CameraStreamWidget"
    }

    private lateinit var binding: CameraStreamWidgetBinding
    private val viewModel: CameraStreamViewModel by viewModels()

    /**
     * Set only by the surface callbacks; width and height stay 0 until surfaceChanged runs, so no
     * stream is bound before then.
     */
    private var cameraSurface: Surface? = null
    private var height = 0
    private var width = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CameraStreamWidgetBinding.inflate(inflater, container, false)
        binding.cameraSurfaceView.holder.addCallback(this)

        return binding.root
    }

    fun setActiveCamera(activeCameraData: ActiveCameraData?) {
        viewModel.setActiveCamera(activeCameraData)
    }

    fun setMediaZOrder(value: Boolean) {
        viewModel.setMediaZOrder(value)
    }

    private suspend fun setCamera(camera: ActiveCameraData?) {
        try {
            // Binding needs a nonzero size and a camera index. For example, after surfaceDestroyed
            // the width is 0, so control falls to the else branch.
            if (width > 0 && height > 0 && camera != null && camera.cameraIndex != null) {
                withContext(Dispatchers.Main) {
                    binding.cameraStreamLayout.visibility = View.VISIBLE
                }
                // If the size is known but no surface is held, the layout is made visible and
                // nothing is bound.
                cameraSurface?.let {
                    MediaDataCenter.getInstance().cameraStreamManager.putCameraStreamSurface(
                        camera.cameraIndex,
                        it,
                        width,
                        height,
                        ICameraStreamManager.ScaleType.CENTER_CROP
                    )
                }
            } else if (cameraSurface != null && camera != null && !camera.isMain) {
                MediaDataCenter.getInstance().cameraStreamManager.removeCameraStreamSurface(
                    cameraSurface!!
                )
                withContext(Dispatchers.Main) {
                    binding.cameraStreamLayout.visibility = View.INVISIBLE
                }
            }
        } catch (e: DJIRuntimeException) {
            Log.d(TAG, "setCamera: Failed to set camera: ${e.localizedMessage}")
        }

    }

    private fun setActiveCameraListener(){
        // Called from onResume, so a new pair of collectors is started on each resume.
        lifecycleScope.launchUntilPaused(this) {
            launch {
                viewModel.mediaZOrder.collect { value ->
                    binding.cameraSurfaceView.setZOrderOnTop(value)
                }
            }
            launch(Dispatchers.Main) {
                viewModel.activeCamera.collect { camera ->
                    setCamera(camera)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        setActiveCameraListener()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        cameraSurface = holder.surface
    }

    override fun surfaceChanged(
        surfaceHolder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
        // The size is stored before setCamera runs, so its size check sees the new values.
        this.width = width
        this.height = height

        // Reapplies the view model's current camera to the resized surface, because the collector
        // only reacts when the camera changes.
        lifecycleScope.launch(Dispatchers.Main){
            setCamera(viewModel.activeCamera.value)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // A zero size blocks later setCamera calls from binding until surfaceChanged supplies a
        // new size.
        width = 0
        height = 0

        cameraSurface?.let {
            try {
                MediaDataCenter.getInstance().cameraStreamManager.removeCameraStreamSurface(it)
            } catch (e: DJIRuntimeException) {
                Log.d(TAG, "surfaceDestroyed: Failed to remove surface: ${e.localizedMessage}")
            }
        }
        cameraSurface = null

        lifecycleScope.launch(Dispatchers.Main){
            setCamera(null)
        }
    }

    fun displayOverlay(value: Boolean) {
        binding.overlay.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }
}
