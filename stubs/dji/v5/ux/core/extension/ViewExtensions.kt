// Stands in for DJI UX SDK's view extensions (dji.v5.ux.core.extension): toasts, resources and visibility from a view.
package dji.v5.ux.core.extension

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun View.showShortToast(@StringRes messageRes: Int) {
    Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
}

fun View.showShortToast(message: String?) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun View.getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun View.getString(@StringRes stringRes: Int): String = context.getString(stringRes)

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.toggleVisibility() {
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
