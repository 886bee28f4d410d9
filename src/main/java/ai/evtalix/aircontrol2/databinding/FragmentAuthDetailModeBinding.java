/*
 * Declares the typed view handles and the view-model slot for the auth detail layout, along with
 * the static factories that produce them. The constructor fills each public final field once from
 * views that a subclass has located, so callers reach widgets without findViewById. The
 * AuthDetailViewModel is held in mAuthDetailViewModel; it is written only through the abstract
 * setter that subclasses implement and read back through the getter. The inflate overloads create
 * new views from fragment_auth_detail_mode, while bind wraps a view tree already inflated from
 * that layout.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentAuthDetailModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementTitle;

  @NonNull
  public final TextView airport;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout bottomBarContainer;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView duration;

  /**
   * Typed as a plain View even though its name matches the Guideline fields, so only View members
   * are reachable through it.
   */
  @NonNull
  public final View guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineDetailsLeft;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView height;

  /**
   * The included timeline, present in every configuration of this layout.
   */
  @NonNull
  public final LaancTimelineBinding laancTimeline;

  @NonNull
  public final TextView lblAirport;

  @NonNull
  public final TextView lblDuration;

  @NonNull
  public final TextView lblEnds;

  @NonNull
  public final TextView lblHeight;

  @NonNull
  public final TextView lblOperator;

  @NonNull
  public final TextView lblReference;

  @NonNull
  public final TextView lblStarts;

  @NonNull
  public final TextView operator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reference;

  @NonNull
  public final ImageView returnHome;

  @NonNull
  public final TextView starts;

  @NonNull
  public final TextView stops;

  @NonNull
  public final LinearLayout timelineLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarTitleIcon;

  /**
   * Bindable so that the subclass setter can raise a property change for it. The getter returns
   * null until a model is set.
   */
  @Bindable
  protected AuthDetailViewModel mAuthDetailViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable slots. The view arguments arrive
   * in the same order as the fields and are stored without any checks.
   */
  protected FragmentAuthDetailModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementTitle, TextView airport, AppBarLayout appbar,
      ConstraintLayout bottomBarContainer, View bottomShadow, Button cancelBtn, View divider,
      TextView duration, View guidelineBottom, Guideline guidelineCenter,
      Guideline guidelineDetailsLeft, Guideline guidelineLeft, Guideline guidelineRight,
      TextView height, LaancTimelineBinding laancTimeline, TextView lblAirport, TextView lblDuration,
      TextView lblEnds, TextView lblHeight, TextView lblOperator, TextView lblReference,
      TextView lblStarts, TextView operator, RecyclerView recyclerView, TextView reference,
      ImageView returnHome, TextView starts, TextView stops, LinearLayout timelineLayout,
      Toolbar toolbar, TextView toolbarTitle, ImageView toolbarTitleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementTitle = agreementTitle;
    this.airport = airport;
    this.appbar = appbar;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomShadow = bottomShadow;
    this.cancelBtn = cancelBtn;
    this.divider = divider;
    this.duration = duration;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineDetailsLeft = guidelineDetailsLeft;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.height = height;
    this.laancTimeline = laancTimeline;
    this.lblAirport = lblAirport;
    this.lblDuration = lblDuration;
    this.lblEnds = lblEnds;
    this.lblHeight = lblHeight;
    this.lblOperator = lblOperator;
    this.lblReference = lblReference;
    this.lblStarts = lblStarts;
    this.operator = operator;
    this.recyclerView = recyclerView;
    this.reference = reference;
    this.returnHome = returnHome;
    this.starts = starts;
    this.stops = stops;
    this.timelineLayout = timelineLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleIcon = toolbarTitleIcon;
  }

  /**
   * An implementation stores the model, marks it dirty and registers for its changes. Views are
   * updated on the next binding pass, not inside this call.
   */
  public abstract void setAuthDetailViewModel(@Nullable AuthDetailViewModel authDetailViewModel);

  @Nullable
  public AuthDetailViewModel getAuthDetailViewModel() {
    return mAuthDetailViewModel;
  }

  @NonNull
  public static FragmentAuthDetailModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil. With attachToRoot false, root
    // only supplies layout params and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentAuthDetailModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // inflateInternal inflates fragment_auth_detail_mode through the data binding machinery and
    // returns the binding for it, typed as this class.
    return ViewDataBinding.<FragmentAuthDetailModeBinding>inflateInternal(inflater, R.layout.fragment_auth_detail_mode, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static FragmentAuthDetailModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root element that need parent LayoutParams
    // take effect only once the view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAuthDetailModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<FragmentAuthDetailModeBinding>inflateInternal(inflater, R.layout.fragment_auth_detail_mode, null, false, dataBindingComponent);
  }

  @NonNull
  public static FragmentAuthDetailModeBinding bind(@NonNull View view) {
    // The view is expected to be the root of a tree inflated from fragment_auth_detail_mode, since
    // that layout id is what gets passed down.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAuthDetailModeBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (FragmentAuthDetailModeBinding)bind(dataBindingComponent, view, R.layout.fragment_auth_detail_mode);
  }
}
