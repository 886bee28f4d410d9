/*
 * Binds the camera image-settings layout. bind checks the container, three key-value rows and the
 * scroll view by id, and the private constructor keeps them in final fields. The rows are stored
 * as item bindings of their included layouts, while container and scrollView stay plain views. A
 * missing id ends bind with a NullPointerException naming it.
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

public final class FragmentCameraImageSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ItemDjiKeyValueBinding imageFormat;

  @NonNull
  public final ItemDjiKeyValueBinding imageRatio;

  @NonNull
  public final ItemDjiKeyValueBinding savePhoto;

  @NonNull
  public final ScrollView scrollView;

  private FragmentCameraImageSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ItemDjiKeyValueBinding imageFormat,
      @NonNull ItemDjiKeyValueBinding imageRatio, @NonNull ItemDjiKeyValueBinding savePhoto,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.imageFormat = imageFormat;
    this.imageRatio = imageRatio;
    this.savePhoto = savePhoto;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraImageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraImageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added manually below so that bind still gets
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_camera_image_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraImageSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // After any break, id names the missing view; the container is checked first, so it is
    // reported ahead of any row.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_format;
      View imageFormat = ViewBindings.findChildViewById(rootView, id);
      if (imageFormat == null) {
        break missingId;
      }
      // Wraps the included row so its inner widgets are reachable; a fault in the row's layout
      // surfaces here before later lookups.
      ItemDjiKeyValueBinding binding_imageFormat = ItemDjiKeyValueBinding.bind(imageFormat);

      id = R.id.image_ratio;
      View imageRatio = ViewBindings.findChildViewById(rootView, id);
      if (imageRatio == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_imageRatio = ItemDjiKeyValueBinding.bind(imageRatio);

      id = R.id.save_photo;
      View savePhoto = ViewBindings.findChildViewById(rootView, id);
      if (savePhoto == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_savePhoto = ItemDjiKeyValueBinding.bind(savePhoto);

      id = R.id.scroll_view;
      // A view with this id of another class fails with ClassCastException, not the missing-id
      // message.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new FragmentCameraImageSettingsBinding((ConstraintLayout) rootView, container,
          binding_imageFormat, binding_imageRatio, binding_savePhoto, scrollView);
    }
    // Turns the stored numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
