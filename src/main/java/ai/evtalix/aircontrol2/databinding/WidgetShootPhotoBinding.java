/*
 * Binds the widget_shoot_photo layout to typed fields. inflate creates the tree under an optional
 * parent, and bind resolves five required children by id in a fixed order before wrapping them
 * with the ConstraintLayout root. Every field is final and set once in the private constructor, so
 * callers get a binding only through inflate or bind. A partially found set of views never
 * escapes.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.cameracore.ui.ProgressRingView;

public final class WidgetShootPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCenter;

  @NonNull
  public final ImageView imageViewStorageStatusOverlay;

  @NonNull
  public final ProgressRingView progressRingViewBorder;

  @NonNull
  public final TextView textViewCountdownTime;

  @NonNull
  public final TextView textViewIntervalCount;

  private WidgetShootPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCenter, @NonNull ImageView imageViewStorageStatusOverlay,
      @NonNull ProgressRingView progressRingViewBorder, @NonNull TextView textViewCountdownTime,
      @NonNull TextView textViewIntervalCount) {
    this.rootView = rootView;
    this.imageViewCenter = imageViewCenter;
    this.imageViewStorageStatusOverlay = imageViewStorageStatusOverlay;
    this.progressRingViewBorder = progressRingViewBorder;
    this.textViewCountdownTime = textViewCountdownTime;
    this.textViewIntervalCount = textViewIntervalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShootPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShootPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build layout params for parent.
    // The explicit addView below is the only attach step, and it needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_shoot_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShootPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup assigns id before searching, so the first missing child ends the block with id
    // pointing at it. If both progress_ring_view_border and text_view_interval_count were missing,
    // only progress_ring_view_border would be reported.
    missingId: {
      id = R.id.image_view_center;
      ImageView imageViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCenter == null) {
        break missingId;
      }

      id = R.id.image_view_storage_status_overlay;
      ImageView imageViewStorageStatusOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStorageStatusOverlay == null) {
        break missingId;
      }

      id = R.id.progress_ring_view_border;
      ProgressRingView progressRingViewBorder = ViewBindings.findChildViewById(rootView, id);
      if (progressRingViewBorder == null) {
        break missingId;
      }

      id = R.id.text_view_countdown_time;
      TextView textViewCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountdownTime == null) {
        break missingId;
      }

      id = R.id.text_view_interval_count;
      TextView textViewIntervalCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewIntervalCount == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root of the wrong type
      // therefore fails with ClassCastException rather than the missing-view message.
      return new WidgetShootPhotoBinding((ConstraintLayout) rootView, imageViewCenter,
          imageViewStorageStatusOverlay, progressRingViewBorder, textViewCountdownTime,
          textViewIntervalCount);
    }
    // getResourceName turns the int id back into its package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
