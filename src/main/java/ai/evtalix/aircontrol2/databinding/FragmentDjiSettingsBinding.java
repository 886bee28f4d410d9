/*
 * Binds the settings screen layout to typed fields. inflate turns the layout resource into a view
 * tree, optionally adds it to a parent, and hands the root to bind. bind looks up eight required
 * child views by id and builds an immutable holder. Callers reach the views through the public
 * final fields and the ConstraintLayout root through getRoot. A layout missing any of the ids
 * makes bind throw rather than return a partly filled binding.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wunderlist.slidinglayer.SlidingLayer;

public final class FragmentDjiSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout settingBtnContainer;

  @NonNull
  public final RecyclerView settingBtnRecyclerView;

  @NonNull
  public final FragmentContainerView settingsFragmentContainer;

  @NonNull
  public final SlidingLayer settingsSlidingLayer;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private FragmentDjiSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ImageButton closeBtn, @NonNull View divider,
      @NonNull LinearLayout settingBtnContainer, @NonNull RecyclerView settingBtnRecyclerView,
      @NonNull FragmentContainerView settingsFragmentContainer,
      @NonNull SlidingLayer settingsSlidingLayer, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.settingBtnContainer = settingBtnContainer;
    this.settingBtnRecyclerView = settingBtnRecyclerView;
    this.settingsFragmentContainer = settingsFragmentContainer;
    this.settingsSlidingLayer = settingsSlidingLayer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDjiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjiSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view separately still lets parent supply layout
    // params, while bind always receives the inflated root itself rather than the parent; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dji_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjiSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id,
    // skipping the constructor and falling through to the error path. Lookups run in a fixed
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.settingBtnContainer;
      LinearLayout settingBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnContainer == null) {
        break missingId;
      }

      id = R.id.settingBtnRecyclerView;
      RecyclerView settingBtnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnRecyclerView == null) {
        break missingId;
      }

      id = R.id.settingsFragmentContainer;
      FragmentContainerView settingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.settingsSlidingLayer;
      SlidingLayer settingsSlidingLayer = ViewBindings.findChildViewById(rootView, id);
      if (settingsSlidingLayer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentDjiSettingsBinding((ConstraintLayout) rootView, backBtn, closeBtn, divider,
          settingBtnContainer, settingBtnRecyclerView, settingsFragmentContainer,
          settingsSlidingLayer, title);
    }
    // Converts the numeric id into its resource name so the message names the view; for example,
    // if backBtn is absent, the message carries backBtn's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
