/*
 * Binds the widget_laser_module layout, a LinearLayout root with two LinearLayout containers found
 * by the ids enhanced_container and on_demand_container. Both inflate overloads create the layout
 * and call bind, which looks the two up in that order and throws a NullPointerException naming the
 * first one missing.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetLaserModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the underscored id enhanced_container; the field uses its camel-case form.
   */
  @NonNull
  public final LinearLayout enhancedContainer;

  @NonNull
  public final LinearLayout onDemandContainer;

  private WidgetLaserModuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout enhancedContainer, @NonNull LinearLayout onDemandContainer) {
    this.rootView = rootView;
    this.enhancedContainer = enhancedContainer;
    this.onDemandContainer = onDemandContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLaserModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLaserModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it only when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_laser_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLaserModuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If enhanced_container is present but on_demand_container is not, id is left at
    // R.id.on_demand_container when the block is left, and that name appears in the message.
    missingId: {
      id = R.id.enhanced_container;
      LinearLayout enhancedContainer = ViewBindings.findChildViewById(rootView, id);
      if (enhancedContainer == null) {
        break missingId;
      }

      id = R.id.on_demand_container;
      LinearLayout onDemandContainer = ViewBindings.findChildViewById(rootView, id);
      if (onDemandContainer == null) {
        break missingId;
      }

      return new WidgetLaserModuleBinding((LinearLayout) rootView, enhancedContainer,
          onDemandContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
