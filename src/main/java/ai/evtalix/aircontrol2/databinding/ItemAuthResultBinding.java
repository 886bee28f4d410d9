/*
 * Declares references to every view of the item_auth_result card, including labels, value texts,
 * the expand button, an expanded-state Group and the issues container. It also declares four
 * bindable variables and factories that inflate or bind that layout. Setters are abstract and
 * getters return the protected fields, so whether assigning a variable refreshes any view depends
 * on the subclass. Factory overloads without a component fetch DataBindingUtil's default and
 * delegate to the ones that take it.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel;
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ItemAuthResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView airspaceClass;

  @NonNull
  public final CardView authorizationCard;

  @NonNull
  public final TextView authorizingAirport;

  @NonNull
  public final MaterialButton btnExpandDetails;

  @NonNull
  public final TextView cardNumberTitle;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView compliance;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView endDateTime;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupExpanded;

  @NonNull
  public final View itemColor;

  /**
   * executeBindings in ItemAuthResultBindingImpl never touches this container, so its children are
   * managed by whoever holds the reference.
   */
  @NonNull
  public final LinearLayout itemIssues;

  @NonNull
  public final TextView lblAirspaceClass;

  @NonNull
  public final TextView lblAuthorizingAirport;

  @NonNull
  public final TextView lblDuration;

  @NonNull
  public final TextView lblEndDateTime;

  @NonNull
  public final TextView lblStartDateTime;

  @NonNull
  public final TextView startDateTime;

  @NonNull
  public final ImageView titleImage;

  /**
   * Only stored; the setter in ItemAuthResultBindingImpl neither sets a dirty bit nor requests a
   * rebind for it.
   */
  @Bindable
  protected Integer mViewGroupTag;

  /**
   * The one variable whose setter in ItemAuthResultBindingImpl marks the binding dirty; a null
   * value is unboxed to false during rebinding.
   */
  @Bindable
  protected Boolean mIsSplit;

  /**
   * Held for callers to read back through getAuthorization; executeBindings fills no view from it.
   */
  @Bindable
  protected EvtalixLaancRequestData mAuthorization;

  /**
   * Stored as given; the subclass setter neither registers it for change tracking nor requests a
   * rebind.
   */
  @Bindable
  protected LaancRequestPreCheckViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order of the
   * subclass's bindings array, so each cast there must match the slot of the view it names.
   */
  protected ItemAuthResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView airspaceClass, CardView authorizationCard, TextView authorizingAirport,
      MaterialButton btnExpandDetails, TextView cardNumberTitle, ConstraintLayout cardRoot,
      TextView cardTitle, TextView compliance, TextView duration, TextView endDateTime,
      Group groupExpanded, View itemColor, LinearLayout itemIssues, TextView lblAirspaceClass,
      TextView lblAuthorizingAirport, TextView lblDuration, TextView lblEndDateTime,
      TextView lblStartDateTime, TextView startDateTime, ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airspaceClass = airspaceClass;
    this.authorizationCard = authorizationCard;
    this.authorizingAirport = authorizingAirport;
    this.btnExpandDetails = btnExpandDetails;
    this.cardNumberTitle = cardNumberTitle;
    this.cardRoot = cardRoot;
    this.cardTitle = cardTitle;
    this.compliance = compliance;
    this.duration = duration;
    this.endDateTime = endDateTime;
    this.groupExpanded = groupExpanded;
    this.itemColor = itemColor;
    this.itemIssues = itemIssues;
    this.lblAirspaceClass = lblAirspaceClass;
    this.lblAuthorizingAirport = lblAuthorizingAirport;
    this.lblDuration = lblDuration;
    this.lblEndDateTime = lblEndDateTime;
    this.lblStartDateTime = lblStartDateTime;
    this.startDateTime = startDateTime;
    this.titleImage = titleImage;
  }

  public abstract void setViewGroupTag(@Nullable Integer viewGroupTag);

  @Nullable
  public Integer getViewGroupTag() {
    return mViewGroupTag;
  }

  public abstract void setIsSplit(@Nullable Boolean isSplit);

  @Nullable
  public Boolean getIsSplit() {
    return mIsSplit;
  }

  public abstract void setAuthorization(@Nullable EvtalixLaancRequestData authorization);

  @Nullable
  public EvtalixLaancRequestData getAuthorization() {
    return mAuthorization;
  }

  public abstract void setViewModel(@Nullable LaancRequestPreCheckViewModel viewModel);

  @Nullable
  public LaancRequestPreCheckViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Giving a parent with attachToRoot false lets the root's layout params be resolved against that
   * parent without adding the view to it.
   */
  @NonNull
  public static ItemAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthResultBinding>inflateInternal(inflater, R.layout.item_auth_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAuthResultBinding>inflateInternal(inflater, R.layout.item_auth_result, null, false, component);
  }

  public static ItemAuthResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what the base bind returns for the view and layout id, so the view is expected to be the
   * root of an item_auth_result inflation.
   */
  @Deprecated
  public static ItemAuthResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuthResultBinding)bind(component, view, R.layout.item_auth_result);
  }
}
