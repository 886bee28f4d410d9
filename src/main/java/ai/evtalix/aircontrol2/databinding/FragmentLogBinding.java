/*
 * Inflates the fragment_log layout, or wraps an already inflated root, and holds typed references
 * to its back button, sortable table and title bar. Both inflate overloads end in bind, which
 * looks up each required child by id. bind fails with the resource name of the first child it
 * cannot find.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.codecrafters.tableview.SortableTableView;

public final class FragmentLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton logsBackButton;

  @NonNull
  public final SortableTableView tableView;

  @NonNull
  public final ConstraintLayout titleBar;

  private FragmentLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton logsBackButton, @NonNull SortableTableView tableView,
      @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.logsBackButton = logsBackButton;
    this.tableView = tableView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A missing view breaks out of the labeled block
    // with id still naming it, and the lookups run in a fixed order: back button, table, then
    // title bar.
    missingId: {
      id = R.id.logs_back_button;
      ImageButton logsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (logsBackButton == null) {
        break missingId;
      }

      id = R.id.tableView;
      SortableTableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentLogBinding((ConstraintLayout) rootView, logsBackButton, tableView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
