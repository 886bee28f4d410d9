/*
 * Declares the data binding for an authorization timeline item: typed references to its date,
 * title, subtitle and message texts, an ellipse image, top and bottom divider views and two
 * constraint layouts, plus a bindable AuthDetailViewModel variable. The class is abstract;
 * setAuthDetailViewModel has no body here, so a concrete subclass supplies the binding logic,
 * while getAuthDetailViewModel only reads the protected field. Every inflate and bind overload
 * funnels into the ViewDataBinding static helpers with this layout id, using the default component
 * when none is given.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel;
import ai.evtalix.aircontrol2.ui.widgets.DividerView;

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

public abstract class ItemTimelineAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDateTime;

  @NonNull
  public final ImageView itemEllipse;

  @NonNull
  public final TextView itemMessage;

  @NonNull
  public final TextView itemSubTitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final DividerView lineBottom;

  @NonNull
  public final DividerView lineTop;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout transactionCard;

  /**
   * Read by getAuthDetailViewModel; nothing in this class writes it, so it stays null unless a
   * subclass assigns it.
   */
  @Bindable
  protected AuthDetailViewModel mAuthDetailViewModel;

  protected ItemTimelineAuthorizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemDateTime, ImageView itemEllipse, TextView itemMessage,
      TextView itemSubTitle, TextView itemTitle, DividerView lineBottom, DividerView lineTop,
      ConstraintLayout root, ConstraintLayout transactionCard) {
    // The superclass records the binding component, the root view and the count of observed local
    // fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDateTime = itemDateTime;
    this.itemEllipse = itemEllipse;
    this.itemMessage = itemMessage;
    this.itemSubTitle = itemSubTitle;
    this.itemTitle = itemTitle;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.root = root;
    this.transactionCard = transactionCard;
  }

  public abstract void setAuthDetailViewModel(@Nullable AuthDetailViewModel authDetailViewModel);

  @Nullable
  public AuthDetailViewModel getAuthDetailViewModel() {
    return mAuthDetailViewModel;
  }

  @NonNull
  public static ItemTimelineAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated overload: substitutes DataBindingUtil's default component and forwards to the
    // four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimelineAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimelineAuthorizationBinding>inflateInternal(inflater, R.layout.item_timeline_authorization, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimelineAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimelineAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimelineAuthorizationBinding>inflateInternal(inflater, R.layout.item_timeline_authorization, null, false, component);
  }

  @NonNull
  public static ItemTimelineAuthorizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimelineAuthorizationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding.bind creates for this layout id being an
    // ItemTimelineAuthorizationBinding subclass.
    return (ItemTimelineAuthorizationBinding)bind(component, view, R.layout.item_timeline_authorization);
  }
}
