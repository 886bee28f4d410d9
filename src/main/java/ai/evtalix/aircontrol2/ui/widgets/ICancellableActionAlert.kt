/*
 * Defines the setters a cancellable action alert exposes for its icon, colors, texts and click
 * handlers.
 */
package ai.evtalix.aircontrol2.ui.widgets

import android.graphics.drawable.Drawable
import android.view.View

interface ICancellableActionAlert {
    /**
     * The color defaults to null, so callers can set only the icon.
     */
    fun setPrefixIcon(icon: Drawable?, color: Int? = null)
    fun setPrimaryBackgroundColor(color: Int)
    fun setContentColor(color: Int)
    fun setUndoMessage(text: String)
    fun setOnUndoClickListener(onClickListener: View.OnClickListener)
    fun setContentMessage(text: String)
    fun setCloseClickListener(onClickListener: View.OnClickListener)
}
