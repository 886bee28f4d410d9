/*
 * Binds the connect-aircraft layout, which has a ComposeView under a ConstraintLayout root.
 * inflate builds the layout, and bind finds that view by id or throws a NullPointerException
 * naming the id.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentConnectAircraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Host for Compose content; nothing in this binding sets that content.
   */
  @NonNull
  public final ComposeView connectAircraftComposeView;

  private FragmentConnectAircraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView connectAircraftComposeView) {
    this.rootView = rootView;
    this.connectAircraftComposeView = connectAircraftComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectAircraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectAircraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the view is added manually below when asked, so bind still gets
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_connect_aircraft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectAircraftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      // This id is written in camelCase as declared in the layout, unlike the snake_case ids used
      // by the sibling bindings.
      id = R.id.connectAircraftComposeView;
      ComposeView connectAircraftComposeView = ViewBindings.findChildViewById(rootView, id);
      if (connectAircraftComposeView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentConnectAircraftBinding((ConstraintLayout) rootView,
          connectAircraftComposeView);
    }
    // Reached only when the single lookup failed; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
