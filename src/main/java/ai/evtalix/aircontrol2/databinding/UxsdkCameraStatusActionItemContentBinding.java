/*
 * Wraps a layout whose root FrameLayout holds a StrokeTextView. inflate builds the views and hands
 * them to bind, which looks up the one required child and either returns the wrapper or throws,
 * naming the missing id.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.core.ui.component.StrokeTextView;

public final class UxsdkCameraStatusActionItemContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout streamSelectorRootView;

  @NonNull
  public final StrokeTextView tvContent;

  private UxsdkCameraStatusActionItemContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout streamSelectorRootView, @NonNull StrokeTextView tvContent) {
    this.rootView = rootView;
    this.streamSelectorRootView = streamSelectorRootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is also exposed as streamSelectorRootView.
    return rootView;
  }

  @NonNull
  public static UxsdkCameraStatusActionItemContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout's root sizing attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkCameraStatusActionItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view manually, so the returned root is the
    // layout's own view and not the parent.
    View root = inflater.inflate(R.layout.uxsdk_camera_status_action_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkCameraStatusActionItemContentBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: a missing view breaks out to the throw below; success returns from inside
    // it.
    missingId: {
      id = R.id.tv_content;
      StrokeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root view itself, cast, not a separate child.
      FrameLayout streamSelectorRootView = (FrameLayout) rootView;

      return new UxsdkCameraStatusActionItemContentBinding(
          (FrameLayout) rootView, streamSelectorRootView, tvContent);
    }
    // getResourceName turns the numeric id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
