/*
 * A drawer layout whose start drawer cannot be swiped open unless isSwipeOpenEnabled is set.
 */
package ai.evtalix.aircontrol2.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout

class NoSwipeDrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : DrawerLayout(context, attrs, defStyle) {
    var isSwipeOpenEnabled: Boolean = false

    /**
     * While the start drawer is hidden and swipes are disabled, both overrides return false and
     * never reach the base class. Once the drawer is visible, touches go to the base class so it
     * can be dragged or tapped closed.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        (isSwipeOpenEnabled || isDrawerVisible(Gravity.START)) && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        (isSwipeOpenEnabled || isDrawerVisible(Gravity.START)) && super.onTouchEvent(ev)
}
