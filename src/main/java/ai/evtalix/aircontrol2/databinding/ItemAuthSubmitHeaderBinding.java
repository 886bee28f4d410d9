/*
 * Declares the view handles and one bindable profile-header value for the item_auth_submit_header
 * layout, plus static factories that inflate that layout or bind to a view already inflated from
 * it. Every inflate and bind overload ends in either ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, always with R.layout.item_auth_submit_header. The concrete subclass
 * supplies the views through the protected constructor and implements the setter, which stores the
 * header and schedules a rebind. The getter only returns whatever the setter last stored.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancProfileHeader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ItemAuthSubmitHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblPart107Number;

  @NonNull
  public final TextView lblPart107NumberIssuedDate;

  @NonNull
  public final TextView lblPhoneNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView part107Number;

  @NonNull
  public final TextView part107NumberIssuedDate;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ConstraintLayout reviewHeader;

  /**
   * Holds the last value passed to the setter and is null until then; the subclass reads it when
   * it writes text and visibility into the views.
   */
  @Bindable
  protected EvtalixLaancProfileHeader mEvtalixLaancProfileHeader;

  /**
   * Receives the views the subclass has already located, in parameter order, and passes the
   * binding component, root and observed-field count up to ViewDataBinding.
   */
  protected ItemAuthSubmitHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblName, TextView lblPart107Number, TextView lblPart107NumberIssuedDate,
      TextView lblPhoneNumber, TextView name, TextView part107Number,
      TextView part107NumberIssuedDate, TextView phoneNumber, ConstraintLayout reviewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblName = lblName;
    this.lblPart107Number = lblPart107Number;
    this.lblPart107NumberIssuedDate = lblPart107NumberIssuedDate;
    this.lblPhoneNumber = lblPhoneNumber;
    this.name = name;
    this.part107Number = part107Number;
    this.part107NumberIssuedDate = part107NumberIssuedDate;
    this.phoneNumber = phoneNumber;
    this.reviewHeader = reviewHeader;
  }

  /**
   * The subclass stores the value, marks the binding dirty and requests a rebind rather than
   * touching the views at once.
   */
  public abstract void setEvtalixLaancProfileHeader(@Nullable EvtalixLaancProfileHeader evtalixLaancProfileHeader);

  @Nullable
  public EvtalixLaancProfileHeader getEvtalixLaancProfileHeader() {
    return mEvtalixLaancProfileHeader;
  }

  @NonNull
  public static ItemAuthSubmitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthSubmitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthSubmitHeaderBinding>inflateInternal(inflater, R.layout.item_auth_submit_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthSubmitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthSubmitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAuthSubmitHeaderBinding>inflateInternal(inflater, R.layout.item_auth_submit_header, null, false, component);
  }

  public static ItemAuthSubmitHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthSubmitHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_auth_submit_header.
    return (ItemAuthSubmitHeaderBinding)bind(component, view, R.layout.item_auth_submit_header);
  }
}
