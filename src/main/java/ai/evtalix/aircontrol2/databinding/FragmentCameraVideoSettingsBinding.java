/*
 * Binds the camera video-settings layout. bind checks four ids in a fixed order, wraps the two
 * key-value rows in item bindings and keeps the container and scroll view as plain widgets. All
 * are then stored in final fields by the private constructor. The first id not found ends bind
 * with a NullPointerException naming it.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCameraVideoSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Item binding over an included row, so the row's inner widgets are reached through it rather
   * than by id here.
   */
  @NonNull
  public final ItemDjiKeyValueBinding saveVideo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ItemDjiKeyValueBinding videoFormat;

  /**
   * Private, so only bind, after its checks, creates instances.
   */
  private FragmentCameraVideoSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ItemDjiKeyValueBinding saveVideo,
      @NonNull ScrollView scrollView, @NonNull ItemDjiKeyValueBinding videoFormat) {
    this.rootView = rootView;
    this.container = container;
    this.saveVideo = saveVideo;
    this.scrollView = scrollView;
    this.videoFormat = videoFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraVideoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the manual addView below keeps the returned root as the
    // layout's own.
    View root = inflater.inflate(R.layout.fragment_camera_video_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraVideoSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // After a break, id holds the first id not found in the order container, save_video,
    // scroll_view, video_format.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.save_video;
      View saveVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveVideo == null) {
        break missingId;
      }
      // Wrapping right after the lookup lets an error in the row's own layout surface before later
      // ids are checked.
      ItemDjiKeyValueBinding binding_saveVideo = ItemDjiKeyValueBinding.bind(saveVideo);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.video_format;
      View videoFormat = ViewBindings.findChildViewById(rootView, id);
      if (videoFormat == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_videoFormat = ItemDjiKeyValueBinding.bind(videoFormat);

      // Argument order must match the constructor's; the root cast fails if the top view is not a
      // ConstraintLayout.
      return new FragmentCameraVideoSettingsBinding((ConstraintLayout) rootView, container,
          binding_saveVideo, scrollView, binding_videoFormat);
    }
    // Only reached by a break; the numeric id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
