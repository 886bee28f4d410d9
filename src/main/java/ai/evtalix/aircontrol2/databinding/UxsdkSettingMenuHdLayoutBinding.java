/*
 * Holds typed references to the HD setting menu layout, whose root is a ScrollView containing a
 * StreamTypeWidget. inflate creates the layout without attaching it, adds it to the parent if
 * asked, and passes the new root to bind. bind casts the root and looks up the widget by id. The
 * root is exposed twice, through getRoot and through the scrollView field.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu.StreamTypeWidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UxsdkSettingMenuHdLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StreamTypeWidget streamTypeWidget;

  private UxsdkSettingMenuHdLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollView, @NonNull StreamTypeWidget streamTypeWidget) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.streamTypeWidget = streamTypeWidget;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkSettingMenuHdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkSettingMenuHdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which means bind always gets the layout's own root rather
    // than the parent. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.uxsdk_setting_menu_hd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkSettingMenuHdLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the scroll view; the id is recorded so a missing child can be reported by name.
    ScrollView scrollView = (ScrollView) rootView;

    int id;
    missingId: {
      id = R.id.stream_type_widget;
      StreamTypeWidget streamTypeWidget = ViewBindings.findChildViewById(rootView, id);
      if (streamTypeWidget == null) {
        break missingId;
      }

      // rootView and scrollView refer to the same object.
      return new UxsdkSettingMenuHdLayoutBinding((ScrollView) rootView, scrollView,
          streamTypeWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
