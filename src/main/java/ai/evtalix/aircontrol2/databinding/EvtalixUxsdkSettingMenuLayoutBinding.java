/*
 * Wraps the evtalix_uxsdk_setting_menu_layout view tree: a ScrollView root holding a
 * HomePointWidget and a TextCell. inflate builds the tree and passes it to bind, which looks up
 * both children by ID.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.ui.widgets.dji.homepoint.HomePointWidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.core.base.TextCell;

public final class EvtalixUxsdkSettingMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final HomePointWidget homepointWidget;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextCell settingFlycSensorsState;

  private EvtalixUxsdkSettingMenuLayoutBinding(@NonNull ScrollView rootView,
      @NonNull HomePointWidget homepointWidget, @NonNull ScrollView scrollView,
      @NonNull TextCell settingFlycSensorsState) {
    this.rootView = rootView;
    this.homepointWidget = homepointWidget;
    this.scrollView = scrollView;
    this.settingFlycSensorsState = settingFlycSensorsState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EvtalixUxsdkSettingMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvtalixUxsdkSettingMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent supply layout params; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.evtalix_uxsdk_setting_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvtalixUxsdkSettingMenuLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.homepointWidget;
      HomePointWidget homepointWidget = ViewBindings.findChildViewById(rootView, id);
      if (homepointWidget == null) {
        break missingId;
      }

      // The root is the scroll view itself, so rootView and scrollView in the result are the same
      // object; a root of any other type throws ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      // Reached only after the home point widget was found, so when both children are missing the
      // error names homepointWidget.
      id = R.id.setting_flyc_sensors_state;
      TextCell settingFlycSensorsState = ViewBindings.findChildViewById(rootView, id);
      if (settingFlycSensorsState == null) {
        break missingId;
      }

      return new EvtalixUxsdkSettingMenuLayoutBinding((ScrollView) rootView, homepointWidget,
          scrollView, settingFlycSensorsState);
    }
    // getResourceName turns the numeric ID of the missing view into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
