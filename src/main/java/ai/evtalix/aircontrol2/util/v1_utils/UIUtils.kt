/*
 * Groups stateless helpers that read sizes and colors from themes, system dimension resources and
 * display metrics, convert between dp, sp and pixels, reshape text case, and act on views by
 * rendering, shading, fading or showing and hiding the keyboard. The bar-height helpers return 0
 * for a null context. The dp conversions use the system display metrics rather than a caller's
 * context.
 */
package ai.evtalix.aircontrol2.util.v1_utils

import ai.evtalix.aircontrol2.util.density
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Point
import android.graphics.Shader
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnticipateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import dji.v5.core.R
import kotlin.jvm.JvmStatic
import kotlin.math.ceil
import kotlin.math.roundToInt

object UIUtils {

    private val RES_IDS_ACTION_BAR_SIZE = intArrayOf(androidx.appcompat.R.attr.actionBarSize)

    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 canvas and returns null only when
     * the resource cannot be loaded; createBitmap needs a positive intrinsic width and height.
     */
    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
        val drawable =
            ContextCompat.getDrawable(context, drawableId) ?: return null

        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        ) ?: return null

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * The gradient runs along x from 0 to the measured text width and along y from 0 to the text
     * size, so the two colors span exactly the current text; call again after the text changes.
     */
    fun getLinearGradientShader(context: Context, textView: TextView) = textView.paint.measureText(textView.text.toString())
            .let {
                LinearGradient(
                        0f,
                        0f,
                        it,
                        textView.textSize,
                        intArrayOf(
                                ContextCompat.getColor(context, ai.evtalix.aircontrol2.R.color.linear_gradient_start),
                                ContextCompat.getColor(context, ai.evtalix.aircontrol2.R.color.linear_gradient_end)
                        ),
                        floatArrayOf(0f, 1f),
                        Shader.TileMode.CLAMP
                )
            }

    fun getToolbarHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }

        val theme = context.theme ?: return 0
        // Reads the single actionBarSize attribute at index 0, defaulting to 0 when unset, and
        // recycles the TypedArray before the float pixel size is truncated to Int.
        val typedArray = theme.obtainStyledAttributes(RES_IDS_ACTION_BAR_SIZE) ?: return 0
        val toolbarHeight = typedArray.getDimension(0, 0f)
        typedArray.recycle()
        return toolbarHeight.toInt()
    }

    fun getStatusBarHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }

        val statusBarHeightId: Int =
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Uses the platform dimension when one is found; otherwise it estimates 24 scaled by
        // context.density() and rounds up, e.g. 24 × 1.33 = 31.92 gives 32.
        return if (statusBarHeightId > 0) context.resources.getDimensionPixelSize(statusBarHeightId) else ceil(
                24.0f * context.density()
        ).roundToInt()
    }

    fun isTranslucentStatusBar(w: Window?): Boolean {
        if (w == null) {
            return false
        }

        // Masks out the translucent-status bit and compares it with the flag, so the result is
        // true only when that bit is set.
        return w.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
    }

    fun getNavigationBarHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }

        val viewConfiguration: ViewConfiguration = ViewConfiguration.get(context)
        val hasMenuKey: Boolean = viewConfiguration.hasPermanentMenuKey()
        val id: Int = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // Returns 0 on devices reporting a permanent menu key and when the platform dimension is
        // not found.
        return if (id > 0 && !hasMenuKey) {
            context.resources.getDimensionPixelSize(id)
        } else {
            0
        }
    }

    /**
     * Resolves the theme's listPreferredItemHeight to raw complex dimension data, then converts it
     * to pixels using the default display's metrics.
     */
    fun getListItemHeight(context: Context): Float {
        val tv = TypedValue()
        val metrics = DisplayMetrics()
        context.theme.resolveAttribute(android.R.attr.listPreferredItemHeight, tv, true)
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        return TypedValue.complexToDimension(tv.data, metrics)
    }

    @JvmStatic
    fun convertDpToPixelFloat(dp: Float): Float{
        val metrics = Resources.getSystem().displayMetrics
        // densityDpi / 160 is the scale factor: at 480 dpi, 16 dp becomes 16 × 3 = 48 px. The Int
        // variant below truncates instead of rounding.
        return (dp * (metrics.densityDpi / 160f))
    }

    @JvmStatic
    fun convertDpToPixel(dp: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        return (dp * (metrics.densityDpi / 160f)).toInt()
    }

    @JvmStatic
    fun convertPixelToDp(px: Int): Int{
        val metrics = Resources.getSystem().displayMetrics
        // Divides by density and truncates, e.g. 50 px at density 3 gives 16 dp.
        return (px / metrics.density).toInt()
    }

    /**
     * Uses the context's display metrics, so the user's font scale applies; the result is
     * truncated.
     */
    fun convertSpToPixels(sp: Float, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        )
            .toInt()
    }

    /**
     * Title-cases the first letter of each whitespace-separated word and lowercases the rest,
     * keeping all whitespace, e.g. "hELLO  wORLD" becomes "Hello  World".
     */
    @JvmStatic
    fun toTitleCase(str: CharSequence?): CharSequence?{
        if (str == null) {
            return null
        }

        if (str == "") {
            return ""
        }

        val convertedString = StringBuilder(str)

        var space = true

        for (i in 0 until convertedString.length) {
            val c = convertedString[i]

            if (space) {
                if (!Character.isWhitespace(c)) {
                    convertedString.setCharAt(i, Character.toTitleCase(c))
                    space = false
                }
            } else if (Character.isWhitespace(c)) {
                space = true
            } else {
                convertedString.setCharAt(i, Character.toLowerCase(c))
            }
        }

        return convertedString.toString()
    }

    /**
     * space starts false, so the first word is fully lowercased and later words are title-cased.
     * Plain spaces are then removed: "Get user name" becomes "get User Name" and then
     * "getUserName". Tabs and other whitespace remain.
     */
    @SuppressLint("DefaultLocale")
    fun toMethodTitleCase(str: CharSequence?): String? {
        if (str == null) {
            return null
        }

        if (str == "") {
            return ""
        }
        val convertedString = StringBuilder(str)

        var space = false

        for (i in 0 until convertedString.length) {
            val c = convertedString[i]

            if (space) {
                if (!Character.isWhitespace(c)) {
                    convertedString.setCharAt(i, Character.toTitleCase(c))
                    space = false
                }
            } else if (Character.isWhitespace(c)) {
                space = true
            } else {
                convertedString.setCharAt(i, Character.toLowerCase(c))
            }
        }

        return convertedString.toString().replace(" ", "")
    }

    fun getLocationOnScreen(view: View): Point {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }

    /**
     * This function will gradually show the view as a part of animation
     *
     * @param view The view to show
     * @param delayInMillis The time delay for the start of the animation
     * @param duration The total time duration of the animation
     */
    fun fadeInView(view: View, delayInMillis: Long, duration: Long) {
        // Start Animator
        val objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        objectAnimator.startDelay = delayInMillis
        objectAnimator.duration = duration
        // With tension 1.5, the interpolator first moves alpha backward past its start value
        // before rising to 1.
        objectAnimator.interpolator = AnticipateInterpolator(1.5f)
        objectAnimator.start()
    }

    @ColorInt
    fun getThemeAttributeToColor(
        context: Context,
        @AttrRes themeAttributeId: Int,
        @ColorRes fallbackColorId: Int
    ): Int {
        val value = TypedValue()

        // References are resolved, so a resourceId of 0 means the attribute held a literal color
        // in data; otherwise the color is loaded from that resource. An attribute that does not
        // resolve uses fallbackColorId.
        if (context.theme.resolveAttribute(themeAttributeId, value, true)) {
            return if (value.resourceId == 0) {
                value.data
            } else {
                ContextCompat.getColor(context, value.resourceId)
            }
        }

        return ContextCompat.getColor(context, fallbackColorId)
    }

    fun showKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // Hide the keyboard
    fun hideKeyboard(view: View) {
        // Get the InputMethodManger and hide the keyboard
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @SuppressLint("RestrictedApi")
    @JvmStatic
    fun getColorStateList(
        context: Context,
        attributes: TypedArray,
        @StyleableRes index: Int
    ): ColorStateList? {
        // Prefers loading the referenced resource through AppCompatResources. It falls back to the
        // TypedArray's own getColorStateList when there is no resource reference or that load
        // gives null.
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val value = AppCompatResources.getColorStateList(
                        context,
                        resourceId
                )
                if (value != null) {
                    return value
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * The suffix comes from the last digit, except when the last two digits are 11 to 13: 23 gives
     * "23rd", 112 gives "112th" and 101 gives "101st".
     */
    fun getOrdinalString(number: Int): String {
        val suffixes = arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
        return when (number % 100) {
            11, 12, 13 -> String.format("%dth", number)
            else -> String.format("%d%s", number, suffixes[number % 10])
        }
    }


}
