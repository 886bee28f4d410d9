/*
 * Binds the checklist holder layout, whose root is itself the FrameLayout exposed as
 * checklistHolder, so getRoot and checklistHolder return the same object.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentChecklistHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout checklistHolder;

  private FragmentChecklistHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout checklistHolder) {
    this.rootView = rootView;
    this.checklistHolder = checklistHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecklistHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChecklistHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checklist_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind needs no lookup here, so it cannot fail on a missing id.
    return bind(root);
  }

  @NonNull
  public static FragmentChecklistHolderBinding bind(@NonNull View rootView) {
    // With no child lookup to fail on, a null root is checked explicitly and reported under the
    // name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the holder, so a root of another type fails this cast.
    FrameLayout checklistHolder = (FrameLayout) rootView;

    return new FragmentChecklistHolderBinding((FrameLayout) rootView, checklistHolder);
  }
}
