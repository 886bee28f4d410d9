/*
 * Turns fragment_customize_buttons_fragment into typed fields. inflate hands the new root to bind,
 * which finds each included group by id in the order C, D, L/R and wraps it with
 * LayoutCustomizeRcButtonsBinding.bind. bind returns the full set only when all three groups are
 * found.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the views of fragment_customize_buttons_fragment: the C, D and L/R button groups, each an
 * included layout_customize_rc_buttons.
 */
public final class FragmentCustomizeButtonsFragmentBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LayoutCustomizeRcButtonsBinding cButtonsLayout;

  @NonNull
  public final LayoutCustomizeRcButtonsBinding dButtonsLayout;

  @NonNull
  public final LayoutCustomizeRcButtonsBinding lrButtonsLayout;

  private FragmentCustomizeButtonsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LayoutCustomizeRcButtonsBinding cButtonsLayout,
      @NonNull LayoutCustomizeRcButtonsBinding dButtonsLayout,
      @NonNull LayoutCustomizeRcButtonsBinding lrButtonsLayout) {
    this.rootView = rootView;
    this.cButtonsLayout = cButtonsLayout;
    this.dButtonsLayout = dButtonsLayout;
    this.lrButtonsLayout = lrButtonsLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeButtonsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeButtonsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by
    // addView below, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_customize_buttons_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeButtonsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after a break the error names the first missing
    // group and the later groups are not looked up.
    missingId: {
      id = R.id.c_buttons_layout;
      View cButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cButtonsLayout == null) {
        break missingId;
      }
      // Each group is wrapped as soon as it is found, before the next id is searched, so whatever
      // this call does for C happens before D or L/R is looked up.
      LayoutCustomizeRcButtonsBinding binding_cButtonsLayout = LayoutCustomizeRcButtonsBinding.bind(cButtonsLayout);

      id = R.id.d_buttons_layout;
      View dButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dButtonsLayout == null) {
        break missingId;
      }
      LayoutCustomizeRcButtonsBinding binding_dButtonsLayout = LayoutCustomizeRcButtonsBinding.bind(dButtonsLayout);

      id = R.id.lr_buttons_layout;
      View lrButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lrButtonsLayout == null) {
        break missingId;
      }
      LayoutCustomizeRcButtonsBinding binding_lrButtonsLayout = LayoutCustomizeRcButtonsBinding.bind(lrButtonsLayout);

      return new FragmentCustomizeButtonsFragmentBinding((ScrollView) rootView,
          binding_cButtonsLayout, binding_dButtonsLayout, binding_lrButtonsLayout);
    }
    // The message carries the resource name rather than the number, so it reads as the id written
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
