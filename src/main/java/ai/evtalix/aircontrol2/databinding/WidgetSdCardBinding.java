/*
 * Gives typed access to the views of the widget_sd_card layout. inflate builds the view tree and
 * hands it to bind, which checks that the required RecyclerView is present and wraps it with the
 * root in a binding that cannot change. The root ConstraintLayout is also exposed as the container
 * field, so both refer to the same object. Only the RecyclerView is looked up by id.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetSdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView sdcardRecyclerView;

  private WidgetSdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView sdcardRecyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.sdcardRecyclerView = sdcardRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching, so parent only supplies layout params and the tree
    // stays detached. The attachToParent branch then adds the tree explicitly, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_sd_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSdCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // container is the root itself, cast, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.sdcard_recycler_view;
      RecyclerView sdcardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sdcardRecyclerView == null) {
        break missingId;
      }

      return new WidgetSdCardBinding((ConstraintLayout) rootView, container, sdcardRecyclerView);
    }
    // Reached only through the break, where id still holds the id whose lookup returned null. Here
    // that can only be sdcard_recycler_view, so that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
