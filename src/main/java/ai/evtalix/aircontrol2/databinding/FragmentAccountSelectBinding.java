/*
 * Declares the view fields and the bindable AccountSelectorViewModel for the
 * fragment_account_select layout, and leaves setAccountSelectViewModel to a subclass that also
 * drives the views. Each static factory either inflates the layout or binds an existing view, and
 * every path ends in a ViewDataBinding helper keyed by R.layout.fragment_account_select. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The view fields are set
 * once in the constructor, so callers read views straight off the binding.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.selector.AccountSelectorViewModel;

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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentAccountSelectBinding extends ViewDataBinding {

    public final RecyclerView accountSelectRecycler;
    public final ConstraintLayout accountSelectRoot;
    public final MaterialButton btnNoAccountReturn;
    public final TextView label;
    public final ImageView logo;
    public final TextView noAccountDescriptionText;
    public final ImageView noAccountImage;
    public final TextView noAccountTitleText;
    /**
     * Null until a model is set; getAccountSelectViewModel returns this field as stored.
     */
    @Bindable
    protected AccountSelectorViewModel mAccountSelectViewModel;

    /**
     * Receives views already located by the subclass; _localFieldCount tells the base class how
     * many observable slots to track for this layout.
     */
    protected FragmentAccountSelectBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView accountSelectRecycler,
            ConstraintLayout accountSelectRoot, MaterialButton btnNoAccountReturn, TextView label,
            ImageView logo, TextView noAccountDescriptionText, ImageView noAccountImage,
            TextView noAccountTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountSelectRecycler = accountSelectRecycler;
        this.accountSelectRoot = accountSelectRoot;
        this.btnNoAccountReturn = btnNoAccountReturn;
        this.label = label;
        this.logo = logo;
        this.noAccountDescriptionText = noAccountDescriptionText;
        this.noAccountImage = noAccountImage;
        this.noAccountTitleText = noAccountTitleText;
    }

    /**
     * In the implementation shown, setting the model registers it for change callbacks, stores it
     * and schedules a rebind, so the views follow it.
     */
    public abstract void setAccountSelectViewModel(@Nullable AccountSelectorViewModel accountSelectViewModel);

    @Nullable
    public AccountSelectorViewModel getAccountSelectViewModel() {
        return mAccountSelectViewModel;
    }

    @NonNull
    public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the result to this binding type for
        // R.layout.fragment_account_select; attachToRoot with a null root has no parent to attach
        // to.
        return ViewDataBinding.<FragmentAccountSelectBinding>inflateInternal(inflater, R.layout.fragment_account_select, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller places getRoot() in a
        // hierarchy.
        return ViewDataBinding.<FragmentAccountSelectBinding>inflateInternal(inflater, R.layout.fragment_account_select, null, false, component);
    }
    @NonNull
    public static FragmentAccountSelectBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, as opposed to the inflate paths.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the existing view hierarchy for fragment_account_select and casts the result to
        // this type.
        return (FragmentAccountSelectBinding)bind(component, view, R.layout.fragment_account_select);
    }
}
