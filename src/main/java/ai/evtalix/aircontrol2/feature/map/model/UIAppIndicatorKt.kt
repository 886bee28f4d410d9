/*
 * Applies an AppIndicatorOptions state to two views: a floating action button that shows the
 * status icon and a text view that shows its message. When config is null, each function hides its
 * view and returns. Otherwise it resolves colors and drawables from the view's resources, makes
 * the view visible at full opacity and styles it.
 */
@file:JvmName("UIAppIndicatorKt")

package ai.evtalix.aircontrol2.feature.map.model

import ai.evtalix.aircontrol2.R

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.floatingactionbutton.FloatingActionButton

fun FloatingActionButton.toStatusIndicator(indicator: AppIndicatorOptions) {
    // If the status indicator doesn't have an indicator, this is the default/hidden state and the
    // App indicator should be hidden.
    if (indicator.config == null) {
        this.visibility = View.INVISIBLE
        return
    }
    val indicator = indicator.config
    val res = this.context.getResources()

    this.visibility = View.VISIBLE
    // Alpha is reset on each show, so an earlier alpha change on the view does not carry over.
    this.alpha = 1f

    val iconDrawable =
        if (indicator.isIconAnimated) {
            // The cast requires the resource to inflate as an AnimatedVectorDrawable; otherwise
            // the cast throws.
            ResourcesCompat.getDrawable(res, indicator.iconResId, null) as AnimatedVectorDrawable
        } else {
            ResourcesCompat.getDrawable(res, indicator.iconResId, null)
        }
    this.setImageDrawable(iconDrawable)
    // SRC_IN keeps the icon's shape and replaces its colors with the tint.
    this.setColorFilter(
        res.getColor(indicator.tintResId, this.context.theme),
        PorterDuff.Mode.SRC_IN
    )
    this.setBackgroundTintList(
        ColorStateList.valueOf(
            res.getColor(
                indicator.backgroundResId,
                this.context.theme
            )
        )
    )

    // The animation starts only after the drawable is set on the button, so it plays in place.
    if (iconDrawable is AnimatedVectorDrawable) {
        iconDrawable.start()
    }
}

fun TextView.toStatusIndicatorMessage(indicator: AppIndicatorOptions) {
    // If the status indicator doesn't have a message, this is the default/hidden state and the
    // status indicator message should be hidden.
    if (indicator.config == null) {
        this.visibility = View.INVISIBLE
        return
    }
    val indicator = indicator.config
    val res = this.context.getResources()

    this.text = res.getString(indicator.message)
    this.visibility = View.VISIBLE
    this.alpha = 1f

    val backgroundDrawable =
        ResourcesCompat.getDrawable(res, R.drawable.bg_status_indicator_text, this.context.theme)
    // The background drawable may be null; in that case tinting is skipped and a null background
    // is set.
    backgroundDrawable?.setTint(
        res.getColor(
            indicator.messageBackgroundResId
        )
    )
    this.setBackgroundDrawable(backgroundDrawable)

    this.setTextColor(res.getColor(indicator.messageTextColorResId))
}
