/*
 * Wraps the fragment_workflow_step_holder layout, whose root FrameLayout is itself the single
 * bound view. No child lookup takes place: bind checks the root for null and casts it to
 * FrameLayout. It then stores the same object both as the root and as fragmentHolder.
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

public final class FragmentWorkflowStepHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentHolder;

  private FragmentWorkflowStepHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentHolder) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkflowStepHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkflowStepHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_workflow_step_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkflowStepHolderBinding bind(@NonNull View rootView) {
    // This explicit check replaces the per-child lookups used elsewhere, since the only required
    // view is the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentHolder and rootView are the same object, so getRoot() == fragmentHolder. A root that
    // is not a FrameLayout throws ClassCastException here.
    FrameLayout fragmentHolder = (FrameLayout) rootView;

    return new FragmentWorkflowStepHolderBinding((FrameLayout) rootView, fragmentHolder);
  }
}
