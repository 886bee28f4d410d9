/*
 * Declares the binding for the livestream layout: fields that reference its views (mic mute state,
 * stream online/offline indicators, viewer count) and a bindable PilotViewModel slot. The concrete
 * subclass receives the views from its constructor and implements setViewModel. The static inflate
 * and bind overloads delegate to ViewDataBinding with the fragment_livestream layout, using the
 * default binding component unless one is passed in.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.pilot.PilotViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLivestreamBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView micMuted;

  @NonNull
  public final ImageView micUnMuted;

  @NonNull
  public final ImageView streamOfflineIndicator;

  @NonNull
  public final ImageView streamOnlineIndicator;

  @NonNull
  public final TextView streamViewerCount;

  @NonNull
  public final ImageView streamViewerIndicator;

  @Bindable
  protected PilotViewModel mViewModel;

  /**
   * The superclass receives _localFieldCount, the number of observable fields the subclass will
   * register.
   */
  protected FragmentLivestreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, ImageView micMuted, ImageView micUnMuted,
      ImageView streamOfflineIndicator, ImageView streamOnlineIndicator, TextView streamViewerCount,
      ImageView streamViewerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.micMuted = micMuted;
    this.micUnMuted = micUnMuted;
    this.streamOfflineIndicator = streamOfflineIndicator;
    this.streamOnlineIndicator = streamOnlineIndicator;
    this.streamViewerCount = streamViewerCount;
    this.streamViewerIndicator = streamViewerIndicator;
  }

  public abstract void setViewModel(@Nullable PilotViewModel viewModel);

  @Nullable
  public PilotViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLivestreamBinding>inflateInternal(inflater, R.layout.fragment_livestream, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentLivestreamBinding>inflateInternal(inflater, R.layout.fragment_livestream, null, false, component);
  }

  public static FragmentLivestreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivestreamBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which has to come from fragment_livestream for the cast to
    // succeed.
    return (FragmentLivestreamBinding)bind(component, view, R.layout.fragment_livestream);
  }
}
