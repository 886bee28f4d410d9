/*
 * Wraps a layout whose root is a LinearLayout holding three required text views found by id;
 * inflate creates the tree, and bind looks up and stores the children.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root type here is LinearLayout, so getRoot and the cast in bind use that type instead of
 * ConstraintLayout.
 */
public final class FragmentDjiGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diagonals;

  @NonNull
  public final TextView lines;

  @NonNull
  public final TextView none;

  private FragmentDjiGridBinding(@NonNull LinearLayout rootView, @NonNull TextView diagonals,
      @NonNull TextView lines, @NonNull TextView none) {
    this.rootView = rootView;
    this.diagonals = diagonals;
    this.lines = lines;
    this.none = none;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDjiGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjiGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dji_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjiGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run diagonals, lines, then none; if lines is missing, diagonals has already been
    // found but is dropped, none is never searched for, and the exception names lines because id
    // was last set to it.
    missingId: {
      id = R.id.diagonals;
      TextView diagonals = ViewBindings.findChildViewById(rootView, id);
      if (diagonals == null) {
        break missingId;
      }

      id = R.id.lines;
      TextView lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.none;
      TextView none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      return new FragmentDjiGridBinding((LinearLayout) rootView, diagonals, lines, none);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, and callers
    // get no partial binding from it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
