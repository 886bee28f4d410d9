/*
 * Typed holder for the pre-check layout. It exposes a wrapper ConstraintLayout, the child binding
 * of the included loading card, the scrolling root and a RecyclerView, plus a bindable slot for
 * the pre-check view model. Instances come from the static inflate and bind factories, which all
 * end in the base class with this layout's resource id, and a concrete subclass implements
 * setViewModel.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAuthRequestPreCheckBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemAuthorizationWrapper;

  /**
   * This is a child binding rather than a view: it owns the included loading card's views, and the
   * concrete class forwards invalidation, pending checks, the lifecycle owner and the view model
   * to it.
   */
  @NonNull
  public final ItemAuthResultLoadingBinding loadingCard;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected LaancRequestPreCheckViewModel mViewModel;

  /**
   * Stores the views and child binding the subclass located; _localFieldCount sizes the table of
   * observed objects.
   */
  protected FragmentAuthRequestPreCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemAuthorizationWrapper,
      ItemAuthResultLoadingBinding loadingCard, NestedScrollView nestedScrollView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAuthorizationWrapper = itemAuthorizationWrapper;
    this.loadingCard = loadingCard;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the subclass decides whether assigning the model registers observers and schedules
   * a rebind.
   */
  public abstract void setViewModel(@Nullable LaancRequestPreCheckViewModel viewModel);

  @Nullable
  public LaancRequestPreCheckViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAuthRequestPreCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new tree to root, while false uses root only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentAuthRequestPreCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthRequestPreCheckBinding>inflateInternal(inflater, R.layout.fragment_auth_request_pre_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthRequestPreCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthRequestPreCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthRequestPreCheckBinding>inflateInternal(inflater, R.layout.fragment_auth_request_pre_check, null, false, component);
  }

  /**
   * The view must come from the pre-check layout, as the lookup is keyed by that layout id.
   */
  @NonNull
  public static FragmentAuthRequestPreCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthRequestPreCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAuthRequestPreCheckBinding)bind(component, view, R.layout.fragment_auth_request_pre_check);
  }
}
