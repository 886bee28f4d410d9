/*
 * A rounded card that shows an alert with an optional leading icon, a message, an underlined undo
 * action and a close button. Both constructors inflate the layout into the card, so the binding is
 * set before any setter can run. Each setter then sends its value to one or more child views of
 * that layout.
 */
package ai.evtalix.aircontrol2.ui.widgets

import ai.evtalix.aircontrol2.databinding.WidgetCancellableActionAlertBinding
import ai.evtalix.aircontrol2.util.convertDpToPx
import ai.evtalix.aircontrol2.util.density
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.cardview.widget.CardView
import dji.v5.ux.core.extension.textColor

class CancellableActionAlert : CardView, ICancellableActionAlert {

    private lateinit var binding: WidgetCancellableActionAlertBinding

    constructor (context: Context) : super(context) { initializeWidget() }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) { initializeWidget() }

    private fun initializeWidget() {
        // The inflater is built on a theme wrapper so the inflated views take their styling from
        // the context's current theme.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, context.theme))

        // Puts a 4 dp margin on every side, converted to pixels with the screen density.
        val params = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val pad = convertDpToPx(context.density(), 4f).toInt()
        params.setMargins(pad, pad, pad, pad)
        layoutParams = params
        radius = convertDpToPx(context.density(), 14f)

        // Passing true attaches the inflated layout to this card, so its views become the card's
        // children.
        binding = WidgetCancellableActionAlertBinding.inflate(inflater, this, true)
    }

    override fun setPrefixIcon(icon: Drawable?, color: Int?) {
        // A null icon hides the view. A non-null color is still applied to it, and a null color
        // leaves any earlier tint in place.
        binding.prefixIcon.visibility = if (icon == null) View.GONE else View.VISIBLE
        if (icon != null) binding.prefixIcon.setImageDrawable(icon)
        color?.let { binding.prefixIcon.setColorFilter(it) }
    }

    override fun setPrimaryBackgroundColor(color: Int) {
        // The icon holder and the root layout get the same color so the card's background looks
        // uniform.
        binding.iconHolder.setBackgroundColor(color)
        binding.rootLayout.setBackgroundColor(color)
    }

    override fun setContentColor(color: Int) {
        binding.contentText.textColor = color
        binding.undoButton.textColor = color
        binding.closeButton.setColorFilter(color)
    }

    override fun setUndoMessage(text: String) {
        val content = SpannableString(text)
        // Underlines the whole text. An empty string gives a zero-length span.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.undoButton.text = content
    }

    override fun setOnUndoClickListener(onClickListener: OnClickListener) {
        binding.undoButton.setOnClickListener(onClickListener)
    }

    override fun setContentMessage(text: String) {
        binding.contentText.text = text
    }

    override fun setCloseClickListener(onClickListener: OnClickListener) {
        binding.closeButton.setOnClickListener(onClickListener)
    }
}
