/*
 * Declares the typed view fields and the view model slot for the fragment_laanc_tab layout, and
 * leaves setViewModel to a concrete subclass. The static inflate and bind overloads all end in
 * inflateInternal or the library bind for that layout. The overloads without a component argument
 * pass DataBindingUtil's default component, and the component-taking overloads are deprecated.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel;
import ai.evtalix.aircontrol2.ui.widgets.DotIndicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLaancTabBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DotIndicator dotIndicator;

  @NonNull
  public final Button editFlightDetailsBtn;

  @NonNull
  public final View guidelineBottom;

  /**
   * header is the binding of an included layout, not a plain view.
   */
  @NonNull
  public final AuthRequestHeaderBinding header;

  @NonNull
  public final Button nextSubmitBtn;

  @Bindable
  protected LaancViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the concrete binding tracks. The eight views
   * arrive already resolved and are stored as given.
   */
  protected FragmentLaancTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, View bottomShadow, FrameLayout container, DotIndicator dotIndicator,
      Button editFlightDetailsBtn, View guidelineBottom, AuthRequestHeaderBinding header,
      Button nextSubmitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomShadow = bottomShadow;
    this.container = container;
    this.dotIndicator = dotIndicator;
    this.editFlightDetailsBtn = editFlightDetailsBtn;
    this.guidelineBottom = guidelineBottom;
    this.header = header;
    this.nextSubmitBtn = nextSubmitBtn;
  }

  /**
   * Abstract, so the concrete class decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable LaancViewModel viewModel);

  @Nullable
  public LaancViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLaancTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless a default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaancTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new root to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentLaancTabBinding>inflateInternal(inflater, R.layout.fragment_laanc_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLaancTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaancTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<FragmentLaancTabBinding>inflateInternal(inflater, R.layout.fragment_laanc_tab, null, false, component);
  }

  @NonNull
  public static FragmentLaancTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaancTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type, so view must be the root of a fragment_laanc_tab
    // layout.
    return (FragmentLaancTabBinding)bind(component, view, R.layout.fragment_laanc_tab);
  }
}
