/*
 * Gives typed access to a megaphone control panel: a ConstraintLayout root with image views for
 * loop, play, stop and volume, a volume SeekBar, and text views for status, file name and volume
 * value. inflate loads widget_megaphone_controls and passes the root to bind. bind resolves all
 * eight children in a fixed order and only then constructs the binding through the private
 * constructor. Every field is final and set once, so a binding keeps pointing at the tree it was
 * built from.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetMegaphoneControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loopToggle;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView stopButton;

  @NonNull
  public final TextView uploadFileName;

  @NonNull
  public final SeekBar volumeSeekbar;

  @NonNull
  public final ImageView volumeToggle;

  @NonNull
  public final TextView volumeValue;

  /**
   * Private, so every instance comes through bind with all eight views already checked as
   * non-null.
   */
  private WidgetMegaphoneControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loopToggle, @NonNull ImageView playButton, @NonNull TextView statusText,
      @NonNull ImageView stopButton, @NonNull TextView uploadFileName,
      @NonNull SeekBar volumeSeekbar, @NonNull ImageView volumeToggle,
      @NonNull TextView volumeValue) {
    this.rootView = rootView;
    this.loopToggle = loopToggle;
    this.playButton = playButton;
    this.statusText = statusText;
    this.stopButton = stopButton;
    this.uploadFileName = uploadFileName;
    this.volumeSeekbar = volumeSeekbar;
    this.volumeToggle = volumeToggle;
    this.volumeValue = volumeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMegaphoneControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMegaphoneControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the explicit addView below is the only place the root
    // joins parent, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_megaphone_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields and stop at the first one missing. For example, with
   * loopToggle and playButton present but statusText absent, id holds R.id.statusText at the
   * break. The exception then names statusText, and the remaining five ids are never looked up.
   */
  @NonNull
  public static WidgetMegaphoneControlsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one shared exit: any break skips the return and falls through to the
    // throw below.
    missingId: {
      id = R.id.loopToggle;
      ImageView loopToggle = ViewBindings.findChildViewById(rootView, id);
      if (loopToggle == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.stopButton;
      ImageView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.uploadFileName;
      TextView uploadFileName = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileName == null) {
        break missingId;
      }

      id = R.id.volumeSeekbar;
      // The result is cast on assignment. If the view with this id is not a SeekBar, a
      // ClassCastException is thrown here rather than the missing-view exception.
      SeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      id = R.id.volumeToggle;
      ImageView volumeToggle = ViewBindings.findChildViewById(rootView, id);
      if (volumeToggle == null) {
        break missingId;
      }

      id = R.id.volumeValue;
      TextView volumeValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeValue == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root that is not a ConstraintLayout.
      return new WidgetMegaphoneControlsBinding((ConstraintLayout) rootView, loopToggle, playButton,
          statusText, stopButton, uploadFileName, volumeSeekbar, volumeToggle, volumeValue);
    }
    // id is the last value assigned before the break, which is exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
