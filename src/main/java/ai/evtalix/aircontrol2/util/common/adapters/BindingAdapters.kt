/*
 * Data-binding adapters that let layout expressions drive view state. They cover visibility (with
 * or without fades), background, text and image colors from hex strings, color ints or resource
 * ids, card elevation, margins, listeners and RecyclerView contents. Generated binding code calls
 * each static method when its attribute's value changes. The object has no fields, so each call
 * acts only on the given view, except the RecyclerView methods, which pass values on to the
 * adapter already attached. The attribute names parseTint and parseColor each have two overloads,
 * chosen by whether the expression yields a String or an Int.
 */
package ai.evtalix.aircontrol2.util.common.adapters

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.util.toValue
import ai.evtalix.aircontrol2.util.v1_utils.UIUtils
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import kotlin.math.roundToInt

@Suppress("unused")
object BindingAdapters {

  @JvmStatic
  @BindingAdapter("isBtnPressed")
  fun isBtnPressed(imageView: ImageButton, pressed: Boolean) {
    imageView.isPressed = pressed
    imageView.requestLayout()
  }

  @JvmStatic
  @BindingAdapter("animCardElevation")
  fun animCardElevation(cardView: CardView, elevation: Float) {
    // The start value is read from View.elevation, while the animated property is the card's
    // cardElevation setter, found by name through reflection; the animation runs for 300 ms.
    ObjectAnimator.ofFloat(cardView, "cardElevation", cardView.elevation, elevation)
      .setDuration(300)
      .start()
  }

  @JvmStatic
  @BindingAdapter("textChangedListener")
  fun textChangedListener(editText: TextInputEditText, textWatcher: TextWatcher) {
    // The watcher is added, not swapped, so every rebind that supplies a watcher registers it
    // again alongside any earlier ones.
    editText.addTextChangedListener(textWatcher)
  }

  @JvmStatic
  @BindingAdapter("isVisibleGone")
  fun isVisibleGone(view: View, show: Boolean) {
    // GONE takes the view out of layout entirely, unlike INVISIBLE, which keeps its space.
    if (show) view.visibility = View.VISIBLE else view.visibility = View.GONE
  }

  @JvmStatic
  @BindingAdapter("isVisibleGoneFocusOnVisible")
  fun isVisibleGoneFocusOnVisible(view: View, show: Boolean) {
    if (show) {
      view.visibility = View.VISIBLE
      // Focus is taken before UIUtils.showKeyboard runs, so the view is already focused when that
      // call happens.
      view.requestFocus()
      UIUtils.showKeyboard(view)
    } else view.visibility = View.GONE
  }

  @JvmStatic
  @BindingAdapter("isVisibleInvisibleWithDelayHide")
  fun isVisibleInvisibleWithDelayHide(view: View, show: Boolean) {
    if (show) {
      // Alpha is reset to 0 before the view becomes visible, so the fade-in always starts from
      // fully transparent, even if an earlier fade stopped partway.
      view.alpha = 0F
      view.visibility = View.VISIBLE
      view.animate().alpha(1F)
    } else {
      view.alpha = 1F
      // The fade to 0 starts after 100 ms, and visibility turns INVISIBLE only in the end action,
      // so the view keeps its layout space throughout. A ViewPropertyAnimator starts on its own
      // without start().
      view.animate().alpha(0F)
        .setStartDelay(100)
        .withEndAction { view.visibility = View.INVISIBLE }
    }
  }

  @JvmStatic
  @BindingAdapter("isVisibleInvisible")
  fun isVisibleInvisible(view: View, show: Boolean) {
    if (show) {
      view.visibility = View.VISIBLE
    } else {
      view.visibility = View.INVISIBLE
    }
  }

  @JvmStatic
  @BindingAdapter("isVisibleInvisibleGone", "isGone")
  fun isVisibleInvisibleGone(view: View, show: Boolean, gone: Boolean) {
    // gone takes priority over show. With gone=true the view is GONE whatever show is; gone=false
    // and show=true gives VISIBLE; both false gives INVISIBLE. Both attributes must be set for
    // this adapter to apply.
    when {
      gone -> view.visibility = View.GONE
      show -> view.visibility = View.VISIBLE
      else -> view.visibility = View.INVISIBLE
    }
  }

  @JvmStatic
  @BindingAdapter("parseTint")
  fun parseTint(view: View, @ColorInt color: Int) {
    // valueOf gives a single color for every view state.
    val csl = ColorStateList.valueOf(color)
    view.backgroundTintList = csl
  }

  @JvmStatic
  @BindingAdapter("parseTint")
  fun parseTint(view: View, hex: String) {
    // An empty string leaves the tint unchanged. Color.parseColor throws IllegalArgumentException
    // for a string it cannot parse, for example one with no leading #.
    if (hex.isEmpty()) return
    val convertToColor = Color.parseColor(hex)
    val csl = ColorStateList.valueOf(convertToColor)
    view.backgroundTintList = csl
  }

  @JvmStatic
  @BindingAdapter("parseColor")
  fun parseColor(view: View, hex: String) {
    // TextUtils.isEmpty also treats null as empty, so both null and "" skip the update.
    if (TextUtils.isEmpty(hex)) return
    val convertToColor = Color.parseColor(hex)
    view.setBackgroundColor(convertToColor)
  }

  /**
   * The Int overload takes a packed color int and passes it through unchanged.
   */
  @JvmStatic
  @BindingAdapter("parseColor")
  fun bindBackgroundColor(view: View, hex: Int) {
    view.setBackgroundColor(hex)
  }

  @JvmStatic
  @BindingAdapter("parseCardColor")
  fun parseCardColor(view: View, hex: String?) {
    // Null or empty input is skipped, and a view that is not a CardView is left untouched.
    if (TextUtils.isEmpty(hex)) return
    if (view is CardView) {
      view.setCardBackgroundColor(Color.parseColor(hex))
    }
  }

  @JvmStatic
  @BindingAdapter("parseTextColor")
  fun parseTextColor(view: View, hex: String?) {
    // Null or empty input is skipped, and a view that is not a TextView is left untouched.
    if (TextUtils.isEmpty(hex)) return
    if (view is TextView) {
      view.setTextColor(Color.parseColor(hex))
    }
  }

  @JvmStatic
  @BindingAdapter("isVisibleAlphaDelay")
  fun isVisibleAlphaDelay(view: View, isVisible: Boolean) {
    // Showing waits 200 ms, then fades to 1 over 75 ms. Hiding sets alpha to 0 at once with no
    // animation. Visibility itself is never changed here, only alpha.
    if (isVisible) {
      view
        .animate()
        .alpha(1F)
        .setDuration(75)
        .setStartDelay(200)
        .start()
    } else {
      view.alpha = 0F
    }
  }

  @JvmStatic
  @BindingAdapter("isVisibleAlphaAnimate")
  fun isVisibleAlphaAnimate(view: View, isVisible: Boolean) {
    // The start action sets VISIBLE as the fade-in begins. The fade-out sets INVISIBLE only when
    // it ends, so both directions take 75 ms.
    if (isVisible) {
      view.animate()
        .alpha(1F)
        .setDuration(75)
        .withStartAction { view.visibility = View.VISIBLE }
        .start()
    } else {
      view.animate()
        .alpha(0F)
        .setDuration(75)
        .withEndAction { view.visibility = View.INVISIBLE }
        .start()
    }
  }

  @JvmStatic
  @BindingAdapter("items")
  fun <T> items(recyclerView: RecyclerView, items: T?) {
    // Nothing happens if the attached adapter is not a BindableAdapter or if items is null. The
    // value is passed to setItems through an unchecked cast.
    val adapter = recyclerView.adapter
    if (adapter is BindableAdapter<*> && items != null) {
      (adapter as BindableAdapter<T>).setItems(items)
    }
  }

  @JvmStatic
  @BindingAdapter("listItems")
  fun <T> listItems(recyclerView: RecyclerView, items: List<T>?) {
    val adapter = recyclerView.adapter
    // Unlike items, a null list is still passed to setItems.
    if (adapter is BaseListAdapter<*, *>) {
      (adapter as BaseListAdapter<RecyclerView.ViewHolder, T>).setItems(items)
    }
  }

  @JvmStatic
  @BindingAdapter("loadingMore")
  fun <T> loadingMore(recyclerView: RecyclerView, loadingMore: Boolean) {
    val adapter = recyclerView.adapter
    if (adapter is BaseListAdapter<*, *>) {
      (adapter as BaseListAdapter<RecyclerView.ViewHolder, T>).loadingMore.toValue(loadingMore)
      adapter.notifyDataSetChanged()
    }
  }

  @JvmStatic
  @BindingAdapter("backgroundResID")
  fun backgroundResID(view: View, @DrawableRes resID: Int) {
    view.setBackgroundResource(resID)
  }

  @JvmStatic
  @BindingAdapter("imgRes")
  fun imgRes(imageView: ImageView, @DrawableRes resID: Int) {
    imageView.setImageResource(resID)
  }

  @JvmStatic
  @BindingAdapter("cardElevationPx")
  fun cardElevationPx(cardView: CardView, elevationInPx: Float) {
    cardView.cardElevation = elevationInPx
  }

  @JvmStatic
  @BindingAdapter("imgTint")
  fun imgTint(imageView: ImageView, @ColorRes tintID: Int?) {
    // Null or 0 clears the tint. Any other id is resolved with ContextCompat against the view's
    // context.
    if (tintID == null || tintID == 0)
      imageView.imageTintList = null
    else
      imageView.imageTintList = ContextCompat.getColorStateList(imageView.context, tintID)
  }

  @JvmStatic
  @BindingAdapter("textColorRes")
  fun textColorRes(textView: TextView, @ColorRes resId: Int) {
    // 0 means no resource, so the current text color is kept.
    if (resId == 0) return
    textView.setTextColor(ContextCompat.getColor(textView.context, resId))
  }

  @JvmStatic
  @BindingAdapter("android:layout_marginBottom")
  fun bottomMargin(view: View, bottomMargin: Float) {
    // The cast requires MarginLayoutParams and throws ClassCastException otherwise. Only the
    // bottom margin changes, rounded to the nearest pixel: 12.5f gives 13. Reassigning
    // layoutParams triggers a new layout pass.
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, bottomMargin.roundToInt())
    view.layoutParams = lp
  }

  @BindingAdapter("onEditorActionListener")
  @JvmStatic
  fun onEditorActionListener(
    view: EditText,
    listener: TextView.OnEditorActionListener?
  ) {
    // A null listener removes any existing editor action listener.
    view.setOnEditorActionListener(listener)
  }

  @BindingAdapter("onEditorTextWatcher")
  @JvmStatic
  fun onEditorTextWatcher(
    view: EditText,
    watcher: TextWatcher?
  ) {
    // A null watcher adds nothing and leaves earlier watchers in place.
    watcher?.let { view.addTextChangedListener(watcher) }
  }

  @BindingAdapter("onFocusListener")
  @JvmStatic
  fun onFocusListener(
    view: View,
    listener: View.OnFocusChangeListener?
  ) {
    // A null listener clears the focus change listener.
    view.onFocusChangeListener = listener
  }

  @JvmStatic
  @BindingAdapter("spanString")
  fun spanString(textView: TextView, spannedString: SpannedString?) {
    textView.text = spannedString
  }

  @JvmStatic
  @BindingAdapter("textButtonErrorState")
  fun textButtonErrorState(textView: MaterialButton, hasError: Boolean) {
    // With an error the button gets red text on a red_24 background; without one, blue text on a
    // transparent background.
    textView.setTextColor(if (hasError) ContextCompat.getColor(textView.context, R.color.red)
    else ContextCompat.getColor(textView.context, R.color.blue))
    textView.setBackgroundColor(
      if (hasError) ContextCompat.getColor(textView.context, R.color.red_24)
      else ContextCompat.getColor(textView.context, android.R.color.transparent)
    )
    // The current typeface is kept as the base, and only its style switches between bold and
    // normal.
    if (hasError) textView.setTypeface(textView.typeface, Typeface.BOLD)
    else textView.setTypeface(textView.typeface, Typeface.NORMAL)
  }

  @JvmStatic
  @BindingAdapter("weatherIcon")
  fun setWeatherIcon(imageView: ImageView, @DrawableRes weatherIconResID: Int) {
    imageView.setImageResource(weatherIconResID)
  }
}
