// Stands in for DJI UX SDK's dji.v5.ux.core.popover.PopoverHelper: shows a view in a popup next to its anchor.
package dji.v5.ux.core.popover

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

object PopoverHelper {
    @JvmStatic
    fun showPopover(anchor: View, content: View): PopupWindow {
        (content.parent as? ViewGroup)?.removeView(content)
        return PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            showAsDropDown(anchor)
        }
    }
}
