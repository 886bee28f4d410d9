/*
 * Adds on-demand snapping to LinearSnapHelper: snapToView picks the child the helper would snap to
 * and smooth-scrolls the list by the computed distance to align it.
 */
package ai.evtalix.aircontrol2.ui.widgets.scroll_picker

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class CenterSnapHelper : LinearSnapHelper() {
    companion object {
        @Suppress("SpellCheckingInspection")
        private const val TAG = "CenterSnapHelper"
    }

    fun snapToView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        // Returns silently when there is no layout manager or no view to snap.
        val centerView = findSnapView(layoutManager) ?: return
        val distances = calculateDistanceToFinalSnap(layoutManager, centerView)
        if (distances != null) {
            // The array holds the x then y offsets, in pixels.
            recyclerView.smoothScrollBy(distances[0], distances[1])
        }
    }
}
