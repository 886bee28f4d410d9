/*
 * Declares the data-binding contract for the item_advisory layout: a CardView root plus ten child
 * views that make up an advisory entry. These include the name, description, distance with its
 * icon, a colour view, a details container and two buttons. Unlike the account item, it declares
 * no bindable variables, so callers fill the views directly through the public final fields. The
 * concrete work of mapping the views is done in ItemAdvisoryBindingImpl, and every inflate and
 * bind overload routes through ViewDataBinding with the default or a supplied component.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ItemAdvisoryBinding extends ViewDataBinding {
  /**
   * The root of the layout. ItemAdvisoryBindingImpl passes bindings[0] in here.
   */
  @NonNull
  public final CardView advisoryCard;

  /**
   * A button that the impl reads from slot 10 of the mapped views.
   */
  @NonNull
  public final MaterialButton btnAddtDetails;

  @NonNull
  public final MaterialButton btnMoreCollapse;

  @NonNull
  public final ConstraintLayout constraintView;

  /**
   * A layout Guideline with no content. It is held because it carries an id in the layout.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  /**
   * A plain View that is typed only as View, so only the generic View API is available on it.
   */
  @NonNull
  public final View itemColor;

  @NonNull
  public final TextView itemDescription;

  /**
   * A LinearLayout container from slot 8. This class adds no children to it.
   */
  @NonNull
  public final LinearLayout itemDetails;

  @NonNull
  public final TextView itemDistance;

  @NonNull
  public final ImageView itemDistanceIcon;

  @NonNull
  public final TextView itemName;

  /**
   * The view parameters come in alphabetical order of field name, not slot order.
   * ItemAdvisoryBindingImpl must pass each mapped slot in this order, or views would land in the
   * wrong fields.
   */
  protected ItemAdvisoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView advisoryCard, MaterialButton btnAddtDetails, MaterialButton btnMoreCollapse,
      ConstraintLayout constraintView, Guideline guidelineMiddle, View itemColor,
      TextView itemDescription, LinearLayout itemDetails, TextView itemDistance,
      ImageView itemDistanceIcon, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advisoryCard = advisoryCard;
    this.btnAddtDetails = btnAddtDetails;
    this.btnMoreCollapse = btnMoreCollapse;
    this.constraintView = constraintView;
    this.guidelineMiddle = guidelineMiddle;
    this.itemColor = itemColor;
    this.itemDescription = itemDescription;
    this.itemDetails = itemDetails;
    this.itemDistance = itemDistance;
    this.itemDistanceIcon = itemDistanceIcon;
    this.itemName = itemName;
  }

  @NonNull
  public static ItemAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_advisory, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_advisory selects the layout that inflateInternal inflates and binds to this
    // type.
    return ViewDataBinding.<ItemAdvisoryBinding>inflateInternal(inflater, R.layout.item_advisory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the view is neither attached nor given container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_advisory, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ItemAdvisoryBinding>inflateInternal(inflater, R.layout.item_advisory, null, false, component);
  }

  public static ItemAdvisoryBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAdvisoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, which is cast here. The view must come from
    // item_advisory for the cast to succeed.
    return (ItemAdvisoryBinding)bind(component, view, R.layout.item_advisory);
  }
}
