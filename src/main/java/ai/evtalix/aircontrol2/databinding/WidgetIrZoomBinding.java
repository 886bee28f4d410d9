/*
 * Binds the widget_ir_zoom layout, a ConstraintLayout root with a title TextView and a value
 * TextView. The inflate overloads create the view and pass it to bind. bind looks up irTitle, then
 * irZoomValue, takes the root itself as irZoomRootLayout, and throws a NullPointerException naming
 * the first id not found.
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

public final class WidgetIrZoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView irTitle;

  /**
   * The root view under another name; this field and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout irZoomRootLayout;

  @NonNull
  public final TextView irZoomValue;

  private WidgetIrZoomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView irTitle,
      @NonNull ConstraintLayout irZoomRootLayout, @NonNull TextView irZoomValue) {
    this.rootView = rootView;
    this.irTitle = irTitle;
    this.irZoomRootLayout = irZoomRootLayout;
    this.irZoomValue = irZoomValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIrZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetIrZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes layout params here; attaching follows via addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.widget_ir_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetIrZoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.irTitle;
      TextView irTitle = ViewBindings.findChildViewById(rootView, id);
      if (irTitle == null) {
        break missingId;
      }

      // Cast without a lookup, so id still holds R.id.irTitle; if irTitle is present and
      // irZoomValue absent, the next step overwrites id and the message names irZoomValue.
      ConstraintLayout irZoomRootLayout = (ConstraintLayout) rootView;

      id = R.id.irZoomValue;
      TextView irZoomValue = ViewBindings.findChildViewById(rootView, id);
      if (irZoomValue == null) {
        break missingId;
      }

      return new WidgetIrZoomBinding((ConstraintLayout) rootView, irTitle, irZoomRootLayout,
          irZoomValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
