/*
 * Gives typed access to the camera common-settings layout. inflate creates the layout, then bind
 * looks up each child by id and wraps the twelve key-value rows in their own item bindings. The
 * private constructor stores the results in final fields. Lookups run in a fixed order and stop at
 * the first missing view, which is named in a NullPointerException.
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

public final class FragmentCameraCommonSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each row field like this one is an item binding over an included key-value layout, not the raw
   * view, so the row's own widgets are reached through it.
   */
  @NonNull
  public final ItemDjiKeyValueBinding createFolder;

  @NonNull
  public final ItemDjiKeyValueBinding formatMemoryCard;

  @NonNull
  public final ItemDjiKeyValueBinding grid;

  @NonNull
  public final ItemDjiKeyValueBinding laserModule;

  @NonNull
  public final ItemDjiKeyValueBinding ledOff;

  @NonNull
  public final ItemDjiKeyValueBinding lockGimbal;

  @NonNull
  public final ItemDjiKeyValueBinding mechanicalSwitch;

  @NonNull
  public final ItemDjiKeyValueBinding nightScene;

  @NonNull
  public final ItemDjiKeyValueBinding resetCameraSettings;

  /**
   * Kept as plain widgets because no item binding is applied to them.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout settingContainer;

  @NonNull
  public final ItemDjiKeyValueBinding timestamp;

  @NonNull
  public final ItemDjiKeyValueBinding timestampCustomize;

  @NonNull
  public final ItemDjiKeyValueBinding videoCaption;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private FragmentCameraCommonSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDjiKeyValueBinding createFolder, @NonNull ItemDjiKeyValueBinding formatMemoryCard,
      @NonNull ItemDjiKeyValueBinding grid, @NonNull ItemDjiKeyValueBinding laserModule,
      @NonNull ItemDjiKeyValueBinding ledOff, @NonNull ItemDjiKeyValueBinding lockGimbal,
      @NonNull ItemDjiKeyValueBinding mechanicalSwitch, @NonNull ItemDjiKeyValueBinding nightScene,
      @NonNull ItemDjiKeyValueBinding resetCameraSettings, @NonNull ScrollView scrollView,
      @NonNull LinearLayout settingContainer, @NonNull ItemDjiKeyValueBinding timestamp,
      @NonNull ItemDjiKeyValueBinding timestampCustomize,
      @NonNull ItemDjiKeyValueBinding videoCaption) {
    this.rootView = rootView;
    this.createFolder = createFolder;
    this.formatMemoryCard = formatMemoryCard;
    this.grid = grid;
    this.laserModule = laserModule;
    this.ledOff = ledOff;
    this.lockGimbal = lockGimbal;
    this.mechanicalSwitch = mechanicalSwitch;
    this.nightScene = nightScene;
    this.resetCameraSettings = resetCameraSettings;
    this.scrollView = scrollView;
    this.settingContainer = settingContainer;
    this.timestamp = timestamp;
    this.timestampCustomize = timestampCustomize;
    this.videoCaption = videoCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraCommonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root element's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraCommonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. The returned root is
    // therefore the layout's own root, not the parent that an attaching inflate would return.
    // Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_camera_common_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraCommonSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that was not
    // found, and the lookup order decides which id is reported when several are missing.
    missingId: {
      id = R.id.create_folder;
      View createFolder = ViewBindings.findChildViewById(rootView, id);
      if (createFolder == null) {
        break missingId;
      }
      // Each row is wrapped right after it is found, so a failure inside the row's own bind
      // surfaces before later ids are checked.
      ItemDjiKeyValueBinding binding_createFolder = ItemDjiKeyValueBinding.bind(createFolder);

      id = R.id.format_memory_card;
      View formatMemoryCard = ViewBindings.findChildViewById(rootView, id);
      if (formatMemoryCard == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_formatMemoryCard = ItemDjiKeyValueBinding.bind(formatMemoryCard);

      id = R.id.grid;
      View grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_grid = ItemDjiKeyValueBinding.bind(grid);

      id = R.id.laser_module;
      View laserModule = ViewBindings.findChildViewById(rootView, id);
      if (laserModule == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_laserModule = ItemDjiKeyValueBinding.bind(laserModule);

      id = R.id.led_off;
      View ledOff = ViewBindings.findChildViewById(rootView, id);
      if (ledOff == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_ledOff = ItemDjiKeyValueBinding.bind(ledOff);

      id = R.id.lock_gimbal;
      View lockGimbal = ViewBindings.findChildViewById(rootView, id);
      if (lockGimbal == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_lockGimbal = ItemDjiKeyValueBinding.bind(lockGimbal);

      id = R.id.mechanical_switch;
      View mechanicalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mechanicalSwitch == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_mechanicalSwitch = ItemDjiKeyValueBinding.bind(mechanicalSwitch);

      id = R.id.night_scene;
      View nightScene = ViewBindings.findChildViewById(rootView, id);
      if (nightScene == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_nightScene = ItemDjiKeyValueBinding.bind(nightScene);

      id = R.id.reset_camera_settings;
      View resetCameraSettings = ViewBindings.findChildViewById(rootView, id);
      if (resetCameraSettings == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_resetCameraSettings = ItemDjiKeyValueBinding.bind(resetCameraSettings);

      id = R.id.scroll_view;
      // Typed lookup: a view with this id but of another class fails with ClassCastException at
      // the assignment, not with the missing-view message.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting_container;
      LinearLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.timestamp;
      View timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_timestamp = ItemDjiKeyValueBinding.bind(timestamp);

      id = R.id.timestamp_customize;
      View timestampCustomize = ViewBindings.findChildViewById(rootView, id);
      if (timestampCustomize == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_timestampCustomize = ItemDjiKeyValueBinding.bind(timestampCustomize);

      id = R.id.video_caption;
      View videoCaption = ViewBindings.findChildViewById(rootView, id);
      if (videoCaption == null) {
        break missingId;
      }
      ItemDjiKeyValueBinding binding_videoCaption = ItemDjiKeyValueBinding.bind(videoCaption);

      // Argument order must match the constructor's parameter order; because every field is final,
      // a new row in the layout needs a new field, lookup and argument here.
      return new FragmentCameraCommonSettingsBinding((ConstraintLayout) rootView,
          binding_createFolder, binding_formatMemoryCard, binding_grid, binding_laserModule,
          binding_ledOff, binding_lockGimbal, binding_mechanicalSwitch, binding_nightScene,
          binding_resetCameraSettings, scrollView, settingContainer, binding_timestamp,
          binding_timestampCustomize, binding_videoCaption);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
