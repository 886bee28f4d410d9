/*
 * Turns the fragment_video_playback layout into an object with one typed field per required child
 * view. Either inflate overload builds the view tree from the layout resource and passes it to
 * bind. bind looks up each child by its resource id, stops at the first one it cannot find, and
 * hands the full set to the private constructor. The root must be a ConstraintLayout, because bind
 * casts it. The finished object only holds references, and callers reach the views through its
 * public final fields and getRoot.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

public final class FragmentVideoPlaybackBinding implements ViewBinding {
  /**
   * The top-level view of the inflated tree. It is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView currentDuration;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final SeekBar seekBar;

  /**
   * This view is looked up under R.id.surface_view, the only id in this class spelled differently
   * from its field name.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView totalDuration;

  private FragmentVideoPlaybackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomBar, @NonNull TextView currentDuration,
      @NonNull ImageView playIcon, @NonNull SeekBar seekBar, @NonNull SurfaceView surfaceView,
      @NonNull TextView title, @NonNull ConstraintLayout topBar, @NonNull TextView totalDuration) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBar = bottomBar;
    this.currentDuration = currentDuration;
    this.playIcon = playIcon;
    this.seekBar = seekBar;
    this.surfaceView = surfaceView;
    this.title = title;
    this.topBar = topBar;
    this.totalDuration = totalDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The view is
    // attached by hand below only when asked, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_video_playback, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlaybackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labelled block while id still holds the id that failed,
    // so the code after the block can report it. Reaching the return inside means all nine views
    // were found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.currentDuration;
      TextView currentDuration = ViewBindings.findChildViewById(rootView, id);
      if (currentDuration == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      TextView totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentVideoPlaybackBinding((ConstraintLayout) rootView, back, bottomBar,
          currentDuration, playIcon, seekBar, surfaceView, title, topBar, totalDuration);
    }
    // Turns the numeric id back into a resource name of the form package:id/entry, so the error
    // names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
