/*
 * Gives typed access to the manual focus layout, a ConstraintLayout root containing a
 * ScrollPicker. inflate loads the layout and hands the root to bind. bind casts the root, finds
 * the picker, and either returns a binding or throws with the missing id's resource name.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.ui.widgets.scroll_picker.ScrollPicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetManualFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout manualFocusLayout;

  @NonNull
  public final ScrollPicker scrollPicker;

  /**
   * Private, so instances come only from bind, after the picker has been found non-null.
   */
  private WidgetManualFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout manualFocusLayout, @NonNull ScrollPicker scrollPicker) {
    this.rootView = rootView;
    this.manualFocusLayout = manualFocusLayout;
    this.scrollPicker = scrollPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetManualFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetManualFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.widget_manual_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a root of another type fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static WidgetManualFocusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout manualFocusLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.scroll_picker;
      // The generic lookup is cast to ScrollPicker on assignment, so a view with this id of
      // another type throws ClassCastException instead of breaking out.
      ScrollPicker scrollPicker = ViewBindings.findChildViewById(rootView, id);
      if (scrollPicker == null) {
        break missingId;
      }

      // rootView is passed twice in effect, because manualFocusLayout is the same cast root. The
      // manualFocusLayout field and getRoot() therefore return one object.
      return new WidgetManualFocusBinding((ConstraintLayout) rootView, manualFocusLayout,
          scrollPicker);
    }
    // Reached only through the break, with id still R.id.scroll_picker. getResourceName turns the
    // int into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
