/*
 * Holds typed references to the key text, value text and left guideline of the
 * item_advisory_detail layout, and offers static ways to get such a holder, either by inflating
 * that layout or by attaching to a view already inflated from it. The three-argument and
 * one-argument inflate overloads each fetch DataBindingUtil's default component and delegate to
 * the Deprecated overload that takes a component. bind(View) does the same, and only those
 * component-taking overloads name the layout id.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAdvisoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailsKey;

  @NonNull
  public final TextView detailsValue;

  @NonNull
  public final Guideline guidelineDetailsLeft;

  /**
   * The view references come from a subclass that has already located them in the inflated tree;
   * this constructor only stores them and passes the component, root and observed-field count up
   * to ViewDataBinding.
   */
  protected ItemAdvisoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailsKey, TextView detailsValue, Guideline guidelineDetailsLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsKey = detailsKey;
    this.detailsValue = detailsValue;
    this.guidelineDetailsLeft = guidelineDetailsLeft;
  }

  @NonNull
  public static ItemAdvisoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdvisoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdvisoryDetailBinding>inflateInternal(inflater, R.layout.item_advisory_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdvisoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdvisoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdvisoryDetailBinding>inflateInternal(inflater, R.layout.item_advisory_detail, null, false, component);
  }

  public static ItemAdvisoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdvisoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdvisoryDetailBinding)bind(component, view, R.layout.item_advisory_detail);
  }
}
