/*
 * Hides the indicator text and resumes a suspended coroutine after an animation ends. If a config
 * exists and is not always on screen, the icon alpha animator runs first, and the hiding and
 * resuming wait for its end; otherwise both happen at once.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.feature.map.model.UIAppIndicator

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class AppIndicatorAnimatorEndListener(
    private val config: UIAppIndicator?,
    private val animatedIconAlpha: ObjectAnimator?,
    private val textWidget: TextView,
    private val cont: CancellableContinuation<Unit>
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // A null config takes the immediate branch; in the other case animatedIconAlpha must be
        // non-null, or the !! throws.
        if (config != null && !config.alwaysOnScreen) {
            // Fade the icon out before hiding the text and resuming
            animatedIconAlpha!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    textWidget.visibility = View.INVISIBLE
                    cont.resume(Unit)
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
            // The inner listener is added before start so its end callback cannot be missed.
            animatedIconAlpha.start()
        } else {
            textWidget.visibility = View.INVISIBLE

            cont.resume(Unit)
        }

    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
