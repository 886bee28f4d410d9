/*
 * Declares the view references and the single bindable variable, an EvtalixLaancError, for the
 * item_auth_issue layout, plus factories that inflate or bind that layout. The setter is abstract,
 * so a concrete subclass decides how assigning the error marks the views for refresh, and
 * getIssues returns whatever that setter last stored. Factory calls route through the overloads
 * taking a component, using DataBindingUtil's default when none is given.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancError;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAuthIssueBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final View itemColor;

  @NonNull
  public final TextView itemDescription;

  /**
   * Last value passed to setIssues, read by the subclass when it rebinds; null until a value is
   * assigned or after setIssues(null).
   */
  @Bindable
  protected EvtalixLaancError mIssues;

  protected ItemAuthIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintView, Guideline guidelineBottom, Guideline guidelineLeft,
      Guideline guidelineRight, View itemColor, TextView itemDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintView = constraintView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.itemColor = itemColor;
    this.itemDescription = itemDescription;
  }

  /**
   * The implementation in ItemAuthIssueBindingImpl stores the value in mIssues, sets a dirty bit
   * and requests a rebind, so callers need not trigger the refresh themselves.
   */
  public abstract void setIssues(@Nullable EvtalixLaancError issues);

  @Nullable
  public EvtalixLaancError getIssues() {
    return mIssues;
  }

  @NonNull
  public static ItemAuthIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthIssueBinding>inflateInternal(inflater, R.layout.item_auth_issue, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree whose root layout params
    // are not resolved against any parent; the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ItemAuthIssueBinding>inflateInternal(inflater, R.layout.item_auth_issue, null, false, component);
  }

  public static ItemAuthIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthIssueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuthIssueBinding)bind(component, view, R.layout.item_auth_issue);
  }
}
