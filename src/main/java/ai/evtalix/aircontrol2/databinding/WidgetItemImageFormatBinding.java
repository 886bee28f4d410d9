/*
 * Binds the widget_item_image_format layout, a ConstraintLayout root holding a formatText
 * TextView. Both inflate overloads build the view and call bind. bind looks up formatText by id
 * and throws a NullPointerException naming that id if it is absent; otherwise it also exposes the
 * root as imageItemFormatContainer.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetItemImageFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView formatText;

  /**
   * Same object as the root view; getRoot() and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout imageItemFormatContainer;

  private WidgetItemImageFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView formatText, @NonNull ConstraintLayout imageItemFormatContainer) {
    this.rootView = rootView;
    this.formatText = formatText;
    this.imageItemFormatContainer = imageItemFormatContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemImageFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemImageFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a parent only contributes layout params; attaching is the addView
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_item_image_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemImageFormatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.formatText;
      TextView formatText = ViewBindings.findChildViewById(rootView, id);
      if (formatText == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup or id update happens; only formatText can
      // be named in the missing-view message.
      ConstraintLayout imageItemFormatContainer = (ConstraintLayout) rootView;

      return new WidgetItemImageFormatBinding((ConstraintLayout) rootView, formatText,
          imageItemFormatContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
