/*
 * Abstract data-binding holder for the weather card layout. It keeps the card's five child views
 * as public final fields and offers static inflate and bind entry points. inflate goes through
 * ViewDataBinding.inflateInternal and bind through ViewDataBinding's bind, each with the
 * item_weather_widget layout id. The overloads that take no component supply DataBindingUtil's
 * default component.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for item_weather_widget, one weather card; it declares no variables.
 */
public abstract class ItemWeatherWidgetBinding extends ViewDataBinding {
  @NonNull
  public final View alertColorBar;

  @NonNull
  public final ImageView imgWidgetIcon;

  @NonNull
  public final TextView txtWidgetInfo;

  @NonNull
  public final TextView txtWidgetStatus;

  @NonNull
  public final TextView txtWidgetTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed fields
   * by it. The views arrive already looked up, in this parameter order.
   */
  protected ItemWeatherWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, View alertColorBar, ImageView imgWidgetIcon, TextView txtWidgetInfo, TextView txtWidgetStatus, TextView txtWidgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertColorBar = alertColorBar;
    this.imgWidgetIcon = imgWidgetIcon;
    this.txtWidgetInfo = txtWidgetInfo;
    this.txtWidgetStatus = txtWidgetStatus;
    this.txtWidgetTitle = txtWidgetTitle;
  }

  @NonNull
  public static ItemWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil as default, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the instance created depends on the layout id
    // passed.
    return ViewDataBinding.<ItemWeatherWidgetBinding>inflateInternal(inflater, R.layout.item_weather_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the card is inflated detached, so its root's layout_ attributes get no parent
    // to apply to.
    return ViewDataBinding.<ItemWeatherWidgetBinding>inflateInternal(inflater, R.layout.item_weather_widget, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from item_weather_widget.
   */
  public static ItemWeatherWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeatherWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds only when the binding made for this layout id is an
    // ItemWeatherWidgetBinding.
    return (ItemWeatherWidgetBinding)bind(component, view, R.layout.item_weather_widget);
  }
}
