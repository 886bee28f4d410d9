/*
 * Creates or wraps a layout's view tree, requires one custom widget child found by id, and returns
 * the root and that widget together. inflate covers creation and bind covers lookup; a root that
 * lacks the widget, or whose type is not ConstraintLayout, makes bind throw.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.ui.widgets.dji.sdcard.SdcardWidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDjiSaveVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SdcardWidget saveVideoSdcardWidget;

  /**
   * The arguments arrive already checked by bind, so the constructor only stores them.
   */
  private FragmentDjiSaveVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SdcardWidget saveVideoSdcardWidget) {
    this.rootView = rootView;
    this.saveVideoSdcardWidget = saveVideoSdcardWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDjiSaveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjiSaveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dji_save_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjiSaveVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.save_video_sdcard_widget;
      // The search uses this binding's own id, so a layout that carries a widget of the same class
      // under another id still fails.
      SdcardWidget saveVideoSdcardWidget = ViewBindings.findChildViewById(rootView, id);
      if (saveVideoSdcardWidget == null) {
        break missingId;
      }

      return new FragmentDjiSaveVideoBinding((ConstraintLayout) rootView, saveVideoSdcardWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
