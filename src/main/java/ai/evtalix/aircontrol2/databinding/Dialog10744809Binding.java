/*
 * Base class for the data binding of layout dialog_107_44809, holding five views: a header image,
 * a title and three material buttons. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the base class's bind. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * Dialog10744809BindingImpl passes the views in through the protected constructor.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class Dialog10744809Binding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final MaterialButton btnCommercial;
    @NonNull
    public final MaterialButton btnRecreational;
    @NonNull
    public final ImageView imgHeader;
    @NonNull
    public final TextView textTitle;

    /**
     * _localFieldCount is the number of observation slots the subclass uses; the view fields are
     * final and set only here.
     */
    protected Dialog10744809Binding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnCancel, MaterialButton btnCommercial, MaterialButton btnRecreational,
            ImageView imgHeader, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnCommercial = btnCommercial;
        this.btnRecreational = btnRecreational;
        this.imgHeader = imgHeader;
        this.textTitle = textTitle;
    }

    @NonNull
    public static Dialog10744809Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to inflate(inflater, component), which calls inflate(inflater, null, false,
        // component), so the result is never attached to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Dialog10744809Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return inflate(inflater, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static Dialog10744809Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // Passes the layout ID and the parent settings straight through; the type argument gives
        // the result this class's type.
        return ViewDataBinding.<Dialog10744809Binding>inflateInternal(
                inflater, R.layout.dialog_107_44809, parent, attachToParent,
                bindingComponent);
    }

    @NonNull
    public static Dialog10744809Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument overload, with the default component filled in.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Dialog10744809Binding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout ID lets the base class pick the binding for this view; its result is cast to
        // this type.
        return (Dialog10744809Binding)bind(bindingComponent, view, R.layout.dialog_107_44809);
    }

    @NonNull
    public static Dialog10744809Binding bind(@NonNull View view) {
        // Uses the default component, like the one-argument inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
