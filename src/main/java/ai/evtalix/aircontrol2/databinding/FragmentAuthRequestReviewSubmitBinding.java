/*
 * Typed holder for the review and submit layout. It exposes a single RecyclerView as a final field
 * and keeps a bindable slot for a LaancViewModel. Each static inflate or bind factory ends in the
 * base class with this layout's resource id, and a concrete subclass implements setViewModel.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAuthRequestReviewSubmitBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected LaancViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects, and the RecyclerView is
   * stored once and never reassigned.
   */
  protected FragmentAuthRequestReviewSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the concrete class decides what assigning the model triggers.
   */
  public abstract void setViewModel(@Nullable LaancViewModel viewModel);

  /**
   * Returns the stored model, which is null when no model has been assigned.
   */
  @Nullable
  public LaancViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAuthRequestReviewSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root, while false uses root only for layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentAuthRequestReviewSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthRequestReviewSubmitBinding>inflateInternal(inflater, R.layout.fragment_auth_request_review_submit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthRequestReviewSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflated without a parent, so the root view carries no parent layout parameters until it is
   * added to one.
   */
  @NonNull
  @Deprecated
  public static FragmentAuthRequestReviewSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthRequestReviewSubmitBinding>inflateInternal(inflater, R.layout.fragment_auth_request_review_submit, null, false, component);
  }

  @NonNull
  public static FragmentAuthRequestReviewSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the review and submit layout, since the lookup is keyed by that layout
   * id.
   */
  @NonNull
  @Deprecated
  public static FragmentAuthRequestReviewSubmitBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAuthRequestReviewSubmitBinding)bind(component, view, R.layout.fragment_auth_request_review_submit);
  }
}
