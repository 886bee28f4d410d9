/*
 * Wraps the item_manual_focus_tick layout, whose only bound view is its ConstraintLayout root.
 * Binding therefore needs no child lookups; it only checks that the root is non-null and casts it.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemManualFocusTickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemManualFocusTickBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualFocusTickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManualFocusTickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manual_focus_tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManualFocusTickBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this is the only guard. A null cast succeeds in Java, so without
    // the check getRoot could return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ItemManualFocusTickBinding((ConstraintLayout) rootView);
  }
}
