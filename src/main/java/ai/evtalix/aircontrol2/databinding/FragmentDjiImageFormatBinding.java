/*
 * Inflates a layout containing one required custom widget, finds it by id and returns an object
 * holding the root and that widget. Both inflate overloads delegate to bind, which can also be
 * used on an existing root.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.ui.widgets.dji.image_format.ImageFormatWidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDjiImageFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the widget's own class; the view found in bind is cast to this type on assignment, so
   * a view with this id but of another class throws ClassCastException there.
   */
  @NonNull
  public final ImageFormatWidget imageFormatWidget;

  private FragmentDjiImageFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFormatWidget imageFormatWidget) {
    this.rootView = rootView;
    this.imageFormatWidget = imageFormatWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDjiImageFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent, so the root's layout_ attributes get no parent to
    // build parameters from; attach it yourself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjiImageFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dji_image_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjiImageFormatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_format_widget;
      ImageFormatWidget imageFormatWidget = ViewBindings.findChildViewById(rootView, id);
      if (imageFormatWidget == null) {
        break missingId;
      }

      return new FragmentDjiImageFormatBinding((ConstraintLayout) rootView, imageFormatWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
