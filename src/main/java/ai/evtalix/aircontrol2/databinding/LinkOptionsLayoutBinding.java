/*
 * Gives typed access to the link_options_layout layout under a ConstraintLayout root. The root
 * holds a firmware Spinner, a circular loading indicator, and an error area with an indicator
 * image and a retry Button. Both inflate overloads end in bind, which resolves the five child ids
 * in a fixed order and fails on the first one that is absent.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LinkOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorIndicator;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final Spinner firmwareSpinner;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final Button retryButton;

  /**
   * Refers to the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout spinnerLayout;

  private LinkOptionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorIndicator, @NonNull LinearLayout errorLayout,
      @NonNull Spinner firmwareSpinner, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull Button retryButton, @NonNull ConstraintLayout spinnerLayout) {
    this.rootView = rootView;
    this.errorIndicator = errorIndicator;
    this.errorLayout = errorLayout;
    this.firmwareSpinner = firmwareSpinner;
    this.loadingIndicator = loadingIndicator;
    this.retryButton = retryButton;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // The explicit addView below attaches it, so a true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.link_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkOptionsLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and leaves id set to the lookup that
    // failed. For example, a layout lacking retryButton passes the first four checks, and the
    // message names retryButton.
    missingId: {
      id = R.id.errorIndicator;
      ImageView errorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (errorIndicator == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.firmwareSpinner;
      Spinner firmwareSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firmwareSpinner == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is the spinner layout itself; this cast runs only after all five children were
      // found.
      ConstraintLayout spinnerLayout = (ConstraintLayout) rootView;

      return new LinkOptionsLayoutBinding((ConstraintLayout) rootView, errorIndicator, errorLayout,
          firmwareSpinner, loadingIndicator, retryButton, spinnerLayout);
    }
    // getResourceName converts the integer id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
