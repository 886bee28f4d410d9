/*
 * Sets a text view's width to each frame's animated value and requests layout so the change is
 * drawn.
 */
package ai.evtalix.aircontrol2.feature.map

import android.animation.ValueAnimator
import android.widget.TextView

class TextWidthAnimatorUpdateListener(private val textWidget: TextView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val layoutParams = textWidget.layoutParams
        // Requires an Int-valued animator, or the cast throws.
        layoutParams.width = valueAnimator.animatedValue as Int
        textWidget.requestLayout()
    }
}
