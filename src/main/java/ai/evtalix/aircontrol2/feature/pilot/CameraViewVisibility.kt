/*
 * Shows the camera view only when a secondary camera exists.
 */
package ai.evtalix.aircontrol2.feature.pilot

import android.view.View
import androidx.fragment.app.FragmentContainerView
import dji.sdk.keyvalue.value.common.ComponentIndexType

internal fun setCameraViewVisibility(cameraView: FragmentContainerView?, secondaryCamera: ComponentIndexType?) {
    // GONE rather than INVISIBLE frees the view's layout space, and a null view is skipped.
    cameraView?.visibility = if (secondaryCamera == null) View.GONE else View.VISIBLE
}
