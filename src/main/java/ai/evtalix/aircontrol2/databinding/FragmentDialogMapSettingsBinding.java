/*
 * Declares the binding type shared by the default and landscape variants of the map settings
 * dialog layout. It exposes the Done button and the two lists as final fields, plus one bindable
 * view model. Callers get an instance only through the inflate or bind factories, which pass
 * R.layout.fragment_dialog_map_settings to ViewDataBinding. The subclass matching the inflated
 * variant supplies setViewModel and the click wiring.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.map_settings.MapSettingsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base for fragment_dialog_map_settings: the source and style lists and the Done button, which calls the view model.
 */
public abstract class FragmentDialogMapSettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final RecyclerView sourceRecyclerView;

  @NonNull
  public final RecyclerView styleRecyclerView;

  /**
   * Only subclasses write this, inside setViewModel, so the stored model and the rebind request
   * stay together; getViewModel simply returns it.
   */
  @Bindable
  protected MapSettingsViewModel mViewModel;

  /**
   * Takes views the subclass has already located; _localFieldCount is how many observable fields
   * the subclass tracks, zero in both subclasses here.
   */
  protected FragmentDialogMapSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnDone, RecyclerView sourceRecyclerView, RecyclerView styleRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.sourceRecyclerView = sourceRecyclerView;
    this.styleRecyclerView = styleRecyclerView;
  }

  /**
   * Left abstract because storing the model must also mark the binding dirty, and only the
   * subclass owns that mask.
   */
  public abstract void setViewModel(@Nullable MapSettingsViewModel viewModel);

  @Nullable
  public MapSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component; when attachToRoot is false, root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentDialogMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the subclass for whichever variant was
    // inflated, either the default or the landscape one.
    return ViewDataBinding.<FragmentDialogMapSettingsBinding>inflateInternal(inflater, R.layout.fragment_dialog_map_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root carries no layout parameters from a container.
   */
  @NonNull
  public static FragmentDialogMapSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogMapSettingsBinding>inflateInternal(inflater, R.layout.fragment_dialog_map_settings, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, without inflating it again.
   */
  public static FragmentDialogMapSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogMapSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks one of this class's subclasses.
    return (FragmentDialogMapSettingsBinding)bind(component, view, R.layout.fragment_dialog_map_settings);
  }
}
