/*
 * Binds the widget_rtk_connection layout, exposing its single RTK station connection widget under
 * a ConstraintLayout root. inflate creates the view tree, optionally attaches it to a parent, and
 * calls bind. bind finds the widget by id and throws a NullPointerException naming that id if it
 * is absent.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetRtkConnectionBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final dji.v5.ux.accessory.RTKStationConnectWidget rtkConnectionWidget;

  private WidgetRtkConnectionBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull dji.v5.ux.accessory.RTKStationConnectWidget rtkConnectionWidget) {
    this.rootView = rootView;
    this.rtkConnectionWidget = rtkConnectionWidget;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WidgetRtkConnectionBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WidgetRtkConnectionBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind casts. Attaching, if
    // requested, happens next through addView, which needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.widget_rtk_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WidgetRtkConnectionBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // With one lookup, a break always means rtkConnectionWidget was not found under the root.
    missingId: {
      id = R.id.rtkConnectionWidget;
      dji.v5.ux.accessory.RTKStationConnectWidget rtkConnectionWidget = ViewBindings.findChildViewById(rootView, id);
      if (rtkConnectionWidget == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked, so any other root type throws
      // ClassCastException here.
      return new WidgetRtkConnectionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          rtkConnectionWidget);
    }
    // The id is written in camel case, so the resource name in the message ends in
    // id/rtkConnectionWidget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
